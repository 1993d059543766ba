/*
 * Contract for a byte cipher plus string conversions; the dencrypt methods decrypt, and the
 * string-to-string pair carries ciphertext as text.
 */
package com.sf.network.security;

public interface ISecurity {
	byte[] dencryptBytes(final byte[] buff) throws Exception;

	String dencryptBytes2String(final byte[] buff) throws Exception;

	String dencryptString2String(final String buff) throws Exception;

	byte[] encryptBytes(final byte[] buff) throws Exception;

	byte[] encryptString2Bytes(String str) throws Exception;

	String encryptString2String(String str) throws Exception;
}
