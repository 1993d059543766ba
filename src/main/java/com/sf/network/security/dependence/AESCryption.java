/*
 * Holds one AESHelper built from a "password_salt" string, such as
 * KeyAgreement.getAESPasswordAndSalt returns, and forwards string and byte encryption and string
 * decryption to it.
 */
package com.sf.network.security.dependence;

import com.sf.network.security.dependence.cryptHelper.AESHelper;

/**
 * 对称加密
 * 内容加密
 */
public class AESCryption {

    public final AESHelper aesHelper;

    public AESCryption( String passwordAndSalt ) throws Exception {
        // 截取出 password and salt
        String password = passwordAndSalt.substring( 0, passwordAndSalt.indexOf("_") );
        String salt = passwordAndSalt.substring( passwordAndSalt.indexOf("_") + 1 );
        this.aesHelper = AESHelper.setPasswordAndSalt( password, salt );
    }

    public String decrypt ( String ciphertext ) throws Exception {
        return aesHelper.decrypt( ciphertext );
    }

    public String encrypt ( String plaintext ) throws Exception {
        return aesHelper.encrypt( plaintext );
    }

    public byte[] encrypt ( byte[] bytes ) throws Exception {
        return aesHelper.encrypt( bytes );
    }
}
