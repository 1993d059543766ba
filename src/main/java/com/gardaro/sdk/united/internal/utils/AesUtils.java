/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as single-line Base64 text. The key string is cut to its first 16 characters before use. Both
 * methods return null instead of throwing; setup and encryption failures are logged first.
 */
package com.gardaro.sdk.united.internal.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    public static String encrypt(String plainText, String key) {
        try {
            if (key==null) {
                LogUtils.error("AESUtils","AES加密秘钥不能为空!");
                return null;
            }
            // A 20-character key keeps its first 16 characters, which gives a 128-bit key when
            // each character encodes to one byte; a shorter key is used as is, and Cipher.init
            // throws unless its byte length is 16, 24 or 32, which ends in the catch.
            key = key.length() > 16 ? key.substring(0,16) : key;
            byte[] raw = key.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(MyKey.getKey().getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encryptedBytes = cipher.doFinal(plainText.getBytes());
            // Base64.DEFAULT breaks the output into 76-character lines, so the next line strips
            // every line break to return one line.
            String encryptedString = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
            //最后去掉加密结果里的换行符
            return encryptedString.replaceAll("\r\n","").replaceAll("\r","").replaceAll("\n","");
        } catch (Exception e) {
            // Any failure, including a null plainText, ends here and returns null.
            LogUtils.error("AESUtils",String.format("AES加密失败，明文数据：[%s]", plainText), e);
        }
        return null;
    }

    public static String decrypt(String encryptedText, String key) {
        Cipher cipher;
        byte[] encryptedBytes;
        try {
            if (key==null) {
                LogUtils.error("AESUtils","AES解密秘钥不能为空!");
                return null;
            }
            key = key.length() > 16 ? key.substring(0,16) : key;
            byte[] raw = key.getBytes("ASCII");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec("0102030405060708".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            // Input that is not valid Base64 throws here and is caught above, returning null.
            encryptedBytes = Base64.decode(encryptedText, Base64.DEFAULT);
        } catch (Exception e) {
            LogUtils.error("AESUtils",String.format("AES解密失败，密文数据：[%s]",encryptedText), e);
            return null;
        }
        // Failures in doFinal, such as bad padding from a wrong key, return null without any log,
        // unlike setup failures.
        try {
            //这里是解密过程
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            // The decrypted bytes are decoded with the platform default charset.
            return new String(decryptedBytes);
        } catch (Exception e) {
            return null;
        }
    }

}
