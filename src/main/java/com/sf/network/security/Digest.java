/*
 * Hashes byte arrays, strings, streams and files with the named MessageDigest algorithm, returning
 * strings as lowercase hex through bytes2HexStr. The algorithm name is only stored at construction
 * and looked up again on every call, so an unknown name is printed rather than thrown and a
 * fallback result is returned. Null input always yields null.
 */
package com.sf.network.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressWarnings({"CharsetObjectCanBeUsed"})
public class Digest {
	public final String algorithm;
	
	public Digest(String algorithm) throws NoSuchAlgorithmException {
		this.algorithm = algorithm;
	}

	public byte[] digest(byte[] data) {
		if(data == null) return null;
		MessageDigest md;
        try {
            md = MessageDigest.getInstance(algorithm);
            return md.digest(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "".getBytes();
	}

	public String digest(String data) {
		if(data == null) return null;
		// Encodes with the platform default charset before hashing.
		return bytes2HexStr(digest(data.getBytes()));
	}
	
	public String digest(InputStream data) throws IOException {
        if (data == null) {
            return null;
        }
        try {
            MessageDigest md;
            md = MessageDigest.getInstance(algorithm);

            byte[] bytes = new byte[1024];
            int s;
            // Reads in 1024-byte chunks and stops when read returns 0 or -1; the stream is not
            // closed here.
            while ((s = data.read(bytes)) > 0) {
                md.update(bytes, 0, s);
            }
            return bytes2HexStr(md.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
	}

	public String digest(File f) throws IOException {
		if(f == null) return null;
		
		final InputStream in = new FileInputStream(f);
		try {
			return digest(in);
		} finally {
			// Close failures are swallowed so they never replace the digest result or its
			// exception.
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
		
	public static final char digits[] = 
        { 
            '0', '1', '2', '3', '4', '5', '6', '7', 
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' 
        }; 	

    public static String bytes2HexStr(byte[] b) {
    	if(b == null || b.length == 0) return null;
        
    	char buf[] = new char[b.length * 2];
        for (int j = 0, k = 0; j < b.length; j++) {
            byte byte0 = b[j];
            // High nibble then low nibble, so byte 0xA3 gives "a3"; masking with 0xf discards the
            // sign extension of the negative byte.
            buf[k++] = digits[byte0 >>> 4 & 0xf];
            buf[k++] = digits[byte0 & 0xf];
        }
        return new String(buf);
    }
}
