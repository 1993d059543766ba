/*
 * Encrypts and decrypts whole byte arrays with TEA under a key fixed at construction. encrypt
 * always pads, so its output is 1 to 8 bytes longer than the input and a multiple of 8. decrypt
 * accepts only such lengths, undoes each block and strips the padding by reading its last byte.
 * Blocks are processed one by one with no state carried between them, and key words are big-endian
 * like the data words.
 */
package com.sf.network.security;

/**
 * TEA block cipher (64-bit blocks, 128-bit key, 32 rounds) over whole buffers: blocks in turn,
 * the last one padded PKCS#5-style to 8 bytes.
 */
public class TEA {

    /**
     * Added to the round sum once per round in encrypt and taken away once per round in decrypt.
     */
    private static final int DELTA = 0x9E3779B9;
    private static final int ROUNDS = 32;

    private final int[] k = new int[4];

    /** The first 16 bytes of the key are used, as four big-endian words. */
    public TEA(byte[] key) {
        if (key == null || key.length < 16) {
            throw new IllegalArgumentException("TEA key needs 16 bytes");
        }
        for (int i = 0; i < 4; i++) {
            k[i] = readInt(key, i * 4);
        }
    }

    public byte[] encrypt(byte[] data) {
        // Always 1 to 8: 13 bytes get pad 3 and become 16, while 16 bytes get pad 8, a whole extra
        // block of 8s.
        int pad = 8 - data.length % 8;
        byte[] out = new byte[data.length + pad];
        System.arraycopy(data, 0, out, 0, data.length);
        for (int i = data.length; i < out.length; i++) {
            out[i] = (byte) pad;
        }
        for (int off = 0; off < out.length; off += 8) {
            int v0 = readInt(out, off);
            int v1 = readInt(out, off + 4);
            int sum = 0;
            // Each round updates v0 from v1 using k[0] and k[1], then v1 from the new v0 using
            // k[2] and k[3]. int overflow wraps, as the cipher's 32-bit arithmetic expects.
            for (int r = 0; r < ROUNDS; r++) {
                sum += DELTA;
                v0 += ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                v1 += ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
            }
            writeInt(out, off, v0);
            writeInt(out, off + 4, v1);
        }
        return out;
    }

    public byte[] decrypt(byte[] data) {
        // Checked first so that readInt never runs past the array and an empty input never reaches
        // the padding read.
        if (data.length == 0 || data.length % 8 != 0) {
            throw new IllegalArgumentException("TEA cipher text is not whole blocks");
        }
        // Works on a copy, leaving the caller's array unchanged.
        byte[] out = data.clone();
        for (int off = 0; off < out.length; off += 8) {
            int v0 = readInt(out, off);
            int v1 = readInt(out, off + 4);
            // The int product wraps the same way as 32 additions of DELTA, so sum starts at the
            // value encrypt ends with.
            int sum = DELTA * ROUNDS;
            for (int r = 0; r < ROUNDS; r++) {
                // Rounds run backwards: v1 is undone before v0, the reverse of the encryption
                // order.
                v1 -= ((v0 << 4) + k[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + k[3]);
                v0 -= ((v1 << 4) + k[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + k[1]);
                sum -= DELTA;
            }
            writeInt(out, off, v0);
            writeInt(out, off + 4, v1);
        }
        // Only the last byte gives the count. A value of 0 or above 8, as from a wrong key, is
        // rejected. A value of 3 drops the final three bytes.
        int pad = out[out.length - 1] & 0xFF;
        if (pad < 1 || pad > 8) {
            throw new IllegalArgumentException("bad TEA padding");
        }
        byte[] plain = new byte[out.length - pad];
        System.arraycopy(out, 0, plain, 0, plain.length);
        return plain;
    }

    /**
     * Big-endian: the bytes 01 02 03 04 read as 0x01020304.
     */
    private static int readInt(byte[] b, int off) {
        return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8)
                | (b[off + 3] & 0xFF);
    }

    private static void writeInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
