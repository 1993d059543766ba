/*
 * Derives key material by an HKDF extract with no salt and an expand with no info. The first 32
 * derived bytes become a Base64 AES key and the next 32 a Base64 salt.
 */
package com.sf.network.security.dependence.cryptHelper;

import java.util.Arrays;

public class KeyExpansion {

    public KeyExpansion() {
    }

    public static byte[] extendKeyByHKDF(byte[] IKM, int L) throws Exception {
        HKDF hkdf = HKDF.usingDefaults();
        byte[] PRK = hkdf.extract((byte[]) null, IKM);
        return hkdf.expand(PRK, (byte[]) null, L);
    }

    public static String getAESKeyStr(byte[] extendKey) throws Exception {
        // Arrays.copyOfRange pads with zeros past the array's end, so call extendKeyByHKDF with L
        // of at least 64 to get fully derived slices.
        byte[] AESKey = Arrays.copyOfRange(extendKey, 0, 32);
        return new String(Base64.encode(AESKey));
    }

    public static String getSaltStr(byte[] extendKey) throws Exception {
        byte[] SaltKey = Arrays.copyOfRange(extendKey, 32, 64);
        return new String(Base64.encode(SaltKey));
    }
}
