/*
 * Derives keys in two steps through one HMAC algorithm named at construction. extract condenses
 * input material under a salt into a pseudo-random key, and expand stretches that key, with
 * optional info, to any length up to 255 HMAC blocks. Both methods create a fresh Mac per call, so
 * an instance holds only the algorithm name and can be shared.
 */
package com.sf.network.security.dependence.cryptHelper;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-based key derivation (RFC 5869): extract a pseudo-random key from the input key material,
 * then expand it to the length asked for.
 */
public class HKDF {

    public static final String DEFAULT_ALGORITHM = "HmacSHA256";

    public final String algorithm;

    public HKDF(String algorithm) {
        this.algorithm = algorithm;
    }

    /** HKDF over HMAC-SHA256. */
    public static HKDF usingDefaults() {
        return new HKDF(DEFAULT_ALGORITHM);
    }

    /** A null or empty salt is a string of hash-length zeros. */
    public byte[] extract(byte[] salt, byte[] inputKeyMaterial) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        if (salt == null || salt.length == 0) {
            // The length comes from the Mac itself: 32 bytes for HmacSHA256.
            salt = new byte[mac.getMacLength()];
        }
        mac.init(new SecretKeySpec(salt, algorithm));
        return mac.doFinal(inputKeyMaterial);
    }

    /** T(i) = HMAC(PRK, T(i-1) | info | i), concatenated and cut to outLength bytes. */
    public byte[] expand(byte[] pseudoRandomKey, byte[] info, int outLength) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        // The counter is a single byte starting at 1, so there are at most 255 blocks: 8160 bytes
        // for HmacSHA256.
        if (outLength > 255 * mac.getMacLength()) {
            throw new IllegalArgumentException("out length too large: " + outLength);
        }
        mac.init(new SecretKeySpec(pseudoRandomKey, algorithm));
        byte[] out = new byte[outLength];
        // Empty for the first block, so T(1) = HMAC(PRK, info | 1).
        byte[] block = new byte[0];
        int done = 0;
        // An outLength of 0 skips the loop and returns an empty array.
        for (int i = 1; done < outLength; i++) {
            mac.update(block);
            if (info != null) {
                mac.update(info);
            }
            mac.update((byte) i);
            // doFinal also resets the Mac while keeping its key, so the next pass starts clean.
            // With SHA-256, a request for 40 bytes takes all 32 bytes of T(1) and the first 8 of
            // T(2).
            block = mac.doFinal();
            int n = Math.min(block.length, outLength - done);
            System.arraycopy(block, 0, out, done, n);
            done += n;
        }
        return out;
    }
}
