/*
 * SHA1 Digest with one shared instance that getInstance creates on its first call under a lock and
 * returns afterwards.
 */
package com.sf.network.security;

import java.security.NoSuchAlgorithmException;

public final class SHA1 extends Digest {
    public static SHA1 sha1;

	public SHA1() throws NoSuchAlgorithmException {
		super("SHA1");
	}

    public static synchronized SHA1 getInstance() throws NoSuchAlgorithmException {
        if (sha1 == null) {
            sha1 = new SHA1();
        }
        return sha1;
    }	
}
