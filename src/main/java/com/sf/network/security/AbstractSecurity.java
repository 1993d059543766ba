/*
 * Supplies the string forms of ISecurity on top of a subclass's encryptBytes and dencryptBytes,
 * converting text with CODE and carrying ciphertext strings as Base64 with flags 0.
 */
package com.sf.network.security;

import com.sf.network.security.utils.Base64;

@SuppressWarnings("CharsetObjectCanBeUsed")
public abstract class AbstractSecurity implements ISecurity {
	public static String CODE = "UTF-8";

	@Override
	public String dencryptBytes2String(final byte[] buff) throws Exception {
		return new String(dencryptBytes(buff), CODE);
	}

	@Override
	public String dencryptString2String(final String buff) throws Exception {
		// Expects Base64 text such as encryptString2String produces; it is decoded before
		// decryption.
		return new String(dencryptBytes(Base64.decode(buff, 0)),
				CODE);
	}

	@Override
	public byte[] encryptString2Bytes(final String buff) throws Exception {
		return encryptBytes(buff.getBytes(CODE));
	}

	@Override
	public String encryptString2String(final String str) throws Exception {
		return Base64.encodeToString(encryptBytes(str.getBytes(CODE)),
                0);
	}
}
