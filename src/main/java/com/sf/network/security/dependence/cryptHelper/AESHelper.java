/*
 * Wraps AES/CBC/PKCS5Padding encryption behind a password and salt given in Base64. The factory
 * decodes and length-checks both values. Every encrypt or decrypt call then derives a 32-byte key
 * and a block-sized IV from them, using the OpenSSL EVP_BytesToKey scheme with MD5 and one
 * iteration, and runs a new Cipher. The String methods add UTF-8 and Base64 conversion around the
 * byte[] methods.
 */
package com.sf.network.security.dependence.cryptHelper;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {
    /**
     * Raw decoded password bytes, fed as the data input of the key derivation; only
     * setPasswordAndSalt enforces the 32-byte minimum, not the constructor.
     */
    public final byte[] AESPassword;
    /**
     * Only the first 8 bytes are hashed; a shorter array passed straight to the constructor makes
     * MessageDigest.update throw IllegalArgumentException.
     */
    public final byte[] AESSalt;

    public static final int INDEX_KEY = 0;
    public static final int INDEX_IV = 1;
    /**
     * With a count of 1 each round's digest is used as-is, so the rehash loop inside
     * EVP_BytesToKey never runs.
     */
    public static final int ITERATIONS = 1;
    public static final int KEY_SIZE_BITS = 256;
    public static final Charset UTF_8 = Charset.forName("UTF-8");


    public AESHelper(byte[] AESPassword, byte[] AESSalt) {
        this.AESPassword = AESPassword;
        this.AESSalt = AESSalt;
    }

    /**
     * Fills key then IV from a chain of digests D1 = H(data+salt), Dn = H(Dn-1+data+salt). With
     * MD5 (16 bytes), a 32-byte key and a 16-byte IV, D1 gives key[0..15], D2 gives key[16..31]
     * and D3 gives the whole IV.
     */
    private byte[][] EVP_BytesToKey(int key_len, int iv_len, MessageDigest md,
                                    byte[] salt, byte[] data, int count) {
        byte[][] both = new byte[2][];
        byte[] key = new byte[key_len];
        int key_ix = 0;
        byte[] iv = new byte[iv_len];
        int iv_ix = 0;
        both[0] = key;
        both[1] = iv;
        byte[] md_buf = null;
        int nkey = key_len;
        int niv = iv_len;
        int i = 0;
        // With no password the key and IV are returned zero-filled.
        if (data == null) {
            return both;
        }
        int addmd = 0;
        for (; ; ) {
            md.reset();
            // The first round hashes without a prior digest; every later round prefixes the
            // previous one.
            if (addmd++ > 0) {
                md.update(md_buf);
            }
            md.update(data);
            if (null != salt) {
                md.update(salt, 0, 8);
            }
            md_buf = md.digest();

            i = 1;
            while (i < count) {
                md.reset();
                md.update(md_buf);
                md_buf = md.digest();
                i++;
            }

            i = 0;
            if (nkey > 0) {
                for (; ; ) {
                    if (nkey == 0)
                        break;
                    if (i == md_buf.length)
                        break;
                    key[key_ix++] = md_buf[i];
                    nkey--;
                    i++;
                }
            }
            // IV bytes are only taken from digest bytes left over after the key is complete.
            if (niv > 0 && i != md_buf.length) {
                for (; ; ) {
                    if (niv == 0)
                        break;
                    if (i == md_buf.length)
                        break;
                    iv[iv_ix++] = md_buf[i];
                    niv--;
                    i++;
                }
            }
            // Stops once both outputs are full; otherwise another digest round starts.
            if (nkey == 0 && niv == 0) {
                break;
            }
        }
        // Zeroes the last digest buffer before returning.
        for (i = 0; i < md_buf.length; i++) {
            md_buf[i] = 0;
        }

        return both;
    }

    private byte[][] getKeyAndIV(Cipher cipher) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // KEY_SIZE_BITS / 8 gives a 32-byte key, which selects AES-256; the IV length follows the
        // cipher's block size, 16 for AES.
        byte[][] keyAndIV = EVP_BytesToKey(KEY_SIZE_BITS / 8,
                cipher.getBlockSize(),
                md, AESSalt,
                AESPassword, ITERATIONS);
        return keyAndIV;
    }




    /**
     * Throws if the decoded password is under 32 bytes or the decoded salt is under 8.
     */
    public static AESHelper setPasswordAndSalt(String password, String salt) throws Exception {
        byte[] aesPd;
        byte[] aesS;
        aesPd = Base64.decode(password);
        if (aesPd.length < 32){
            throw new Exception("AES密码长度出错。");
        }
        aesS = Base64.decode(salt);
        if (aesS.length <8){
            throw new Exception("AES加盐长度出错。");
        }
        return new AESHelper(aesPd,aesS);
    }

    public String decrypt(String content) throws Exception {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        byte[] encryptBytes = Base64.decode(content);
        if (encryptBytes == null) {
            return "";
        }
        // Empty input, or input that decodes to nothing, yields "" rather than an exception.
        if (encryptBytes == null || encryptBytes.length < 1) {
            return "";
        }
        // Exceptions from the byte[] decrypt propagate to the caller.
        return new String(decrypt(encryptBytes), UTF_8);
    }

    public String encrypt(String content) throws Exception {
        try {
            if (TextUtils.isEmpty(content))
                return "";
            byte[] contentBytes = content.getBytes(UTF_8);
            if (contentBytes == null) {
                return "";
            }
            if (contentBytes == null || contentBytes.length < 1) {
                return "";
            }
            // The ciphertext bytes are Base64-encoded so the result can be carried as text.
            return new String(Base64.encode(encrypt(contentBytes)));
        } catch (Throwable e) {
            return "";
        }
    }

    public byte[] decrypt(byte[] content) throws Exception {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[][] keyAndIv = getKeyAndIV(cipher);
            SecretKeySpec key = new SecretKeySpec(keyAndIv[INDEX_KEY], "AES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, key, new IvParameterSpec(keyAndIv[INDEX_IV]));
            return cipher.doFinal(content);
        } catch (BadPaddingException e) {
            throw new IllegalStateException(
                    "Bad AESPassword, algorithm, mode or padding; no AESSalt, wrong number of iterations or corrupted ciphertext.");
        } catch (IllegalBlockSizeException e) {
            throw new IllegalStateException(
                    "Bad algorithm, mode or corrupted (resized) ciphertext.");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] encrypt(byte[] content) throws Exception {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[][] keyAndIv = getKeyAndIV(cipher);
            SecretKeySpec key = new SecretKeySpec(keyAndIv[INDEX_KEY], "AES");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(keyAndIv[INDEX_IV]));
            return cipher.doFinal(content);
        } catch (BadPaddingException e) {
            throw new IllegalStateException(
                    "Bad AESPassword, algorithm, mode or padding; no AESSalt, wrong number of iterations or corrupted ciphertext.");
        } catch (IllegalBlockSizeException e) {
            throw new IllegalStateException(
                    "Bad algorithm, mode or corrupted (resized) ciphertext.");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * Round-trip demo. If the factory throws, aesHelper stays null and the encrypt call fails with
     * NullPointerException.
     */
    public static void main(String[] args) throws Exception {



        String aesPwd="BASE64_AES_PASSWORD_PLACEHOLDER";
        String aesSal="BASE64_AES_SALT_PLACEHOLDER";


        AESHelper aesHelper = null;
        try {
            aesHelper = AESHelper.setPasswordAndSalt(aesPwd,aesSal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encStr = aesHelper.encrypt("{\"username\":\"000000\",\"appId\":\"6\",\"password\":\"123456\",\"deviceId\":\"123456\",\"appSecret\":\"aa\",\"appKey\":\"aa\"}");
        System.out.println(encStr);

        String decStr = aesHelper.decrypt(encStr);
        System.out.println(decStr);
    }
}
