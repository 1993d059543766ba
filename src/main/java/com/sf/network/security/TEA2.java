/*
 * Adapts a static TEA cipher to AbstractSecurity; all callers share one TEA2 and one TEA.
 */
package com.sf.network.security;

public class TEA2 extends AbstractSecurity {
	
    public static String TEA_KEY = "0123456789abcdef";
    public static TEA TEA;
    
    public static TEA2 tea = new TEA2();
    
    public static synchronized ISecurity getInstance(final byte[] key) {
    	// Only the first call builds TEA, from key or, when key is null, TEA_KEY's bytes; later
    	// keys are ignored, and the encrypt and decrypt methods need this call first.
    	if (TEA == null) {
            TEA = new TEA(key == null ? TEA_KEY.getBytes() : key);
        }
    	return tea;
    }

    @Override
    public byte[] dencryptBytes(final byte[] buff) throws Exception {
        return TEA.decrypt(buff);
    }
    
    @Override
    public byte[] encryptBytes(final byte[] buff) throws Exception {
        return TEA.encrypt(buff);
    } 
}
