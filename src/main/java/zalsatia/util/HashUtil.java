/*
 * Turns a string into the lowercase hex form of its SHA-1 digest.
 */
package zalsatia.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way hash of ids that are stored (the device id), as lowercase hex SHA-1.
 */
public class HashUtil {

    public static String hash(String value) {
        try {
            // Encoding as UTF-8 makes the digest independent of the default charset; a null value
            // throws NullPointerException.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking to 0..255 and formatting with %02x give two digits per byte, so the 20
                // digest bytes make 40 characters.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
