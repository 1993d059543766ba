/*
 * Returns the MD5 digest of a string, encoded with the platform default charset, as lowercase hex.
 */
package sdk.report;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util{

    public static String md5(String string) throws NoSuchAlgorithmException
    {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(string.getBytes());
        byte[] res = md5.digest();
        BigInteger value = new BigInteger(1, res);
        // Reading the digest as a positive BigInteger drops leading zero digits, so the result can
        // be shorter than 32 characters.
        return value.toString(16);
    }
}
