/*
 * MD5 Digest with one shared instance that getInstance creates on its first call under a lock and
 * returns afterwards.
 */
package com.sf.network.security;

import java.security.NoSuchAlgorithmException;

public final class MD5 extends Digest {
    public static MD5 md5;
	public MD5() throws NoSuchAlgorithmException {
		super("MD5");
	}

    public static synchronized MD5 getInstance() throws NoSuchAlgorithmException {
        if (md5 == null) {
            md5 = new MD5();
        }
        return md5;
    }
}
