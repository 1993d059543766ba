/*
 * Client side of an ECDH key exchange. A lazily created singleton generates an EC key pair into
 * the static clientKeyMap, getECDHPublicKey exports its public half for the server, and
 * checkServerDHPublicKeySignature verifies the server's public key against an RSA signature.
 * getAESPasswordAndSalt then combines the server key with the client private key, expands the
 * shared secret by HKDF and returns it as "key_salt" for AESCryption to parse. Because
 * clientKeyMap is static, every instance and every call reads the same key pair.
 */
package com.sf.network.security.dependence;

import com.sf.network.security.dependence.cryptHelper.ECDHHelper;
import com.sf.network.security.dependence.cryptHelper.KeyExpansion;
import com.sf.network.security.dependence.cryptHelper.RSASignature;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * 密钥执行类 单例
 * 客户端
 */
@SuppressWarnings("ConstantConditions")
public class KeyAgreement {

    public static KeyAgreement instance;
    public static Map<String, Object> clientKeyMap;

    public KeyAgreement() throws Exception {
        try {
            // Writes the static map, so constructing another KeyAgreement also replaces the pair
            // used by the existing singleton.
            clientKeyMap = ECDHHelper.genKeyPair();
        } catch (Exception e) {
            throw new Exception("初始化ECDH密钥对出错:", e);
        }
    }

    /**
     * 获取对象
     * @return              返回单例对象
     */
    public static KeyAgreement getInstance() throws Exception {
        synchronized (KeyAgreement.class) {
            if (instance == null) {
                instance = new KeyAgreement();
            }
            return instance;
        }
    }

    /**
     * 重构单例
     * @return              返回单例对象
     * @throws Exception
     */
    public static KeyAgreement rebuild() throws Exception {
        try {
            // Replaces the static key pair without creating an object, so the existing singleton
            // now uses it; returns instance, which is null if getInstance never ran.
            clientKeyMap = ECDHHelper.genKeyPair();
        } catch (Exception e) {
            throw new Exception("初始化Diffie-Hellman密钥对出错:", e);
        }
        return instance;
    }

    public static boolean isExistClientKeyMap() {
        return clientKeyMap != null;
    }

    /**
     * 校验server 发回的签名
     */
    public boolean checkServerDHPublicKeySignature( String serverDHPublicKey,
                                                    String serverDHPublicKeySign,
                                                    String rsaPublicKey )
            throws Exception {
        RSASignature rsaSignature = RSASignature.usingPublicKey( rsaPublicKey );
        return rsaSignature.doCheck( serverDHPublicKey, serverDHPublicKeySign );
    }

    public String getAESPasswordAndSalt( String ServerDHPublicKey ) throws Exception {
        // Needs clientKeyMap from construction or rebuild; the ECDH secret with the server key
        // seeds HKDF, stretched to 64 bytes from which the key and salt strings are taken.
        byte[] seed = ECDHHelper.getSecretKey(ServerDHPublicKey, ECDHHelper.getPrivateKey(clientKeyMap));
        byte[] all = KeyExpansion.extendKeyByHKDF(seed, 64);
        String aeskey = KeyExpansion.getAESKeyStr(all);
        String salt = KeyExpansion.getSaltStr(all);
        // 以 "_" 连接秘钥和 salt
        return aeskey + "_" + salt;
    }

    /**
     * 客户端(APP)公钥用于服务端与客户端秘钥协商
     *
     * @return 返回客户端(APP)公钥
     */
    public String getECDHPublicKey() throws Exception {
            return ECDHHelper.getPublicKey(clientKeyMap);

    }

    public static String readFileToString( String path ) throws Exception {
        try {
            String StringStream = "";
            String str;
            FileInputStream fis = new FileInputStream(path);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isr);
            while((str = br.readLine()) != null){
                // Any line containing "---", such as PEM BEGIN and END markers, is skipped, and
                // the remaining lines are joined without newlines.
                if (str.indexOf("---") != -1) {
                    // 删除文件起止标签
                    continue;
                }
                StringStream += str;
            }
            return StringStream;
        } catch (IOException e) {
            // The original IOException is dropped, leaving only the generic message.
            throw new IOException("无法读取文件");
        }
    }

    public static String readInputStreamToString( InputStream is ) throws Exception {
        try {
            String StringStream = "";
            String str;
            // Reads with the platform default charset and leaves the stream open for the caller;
            // otherwise it works like readFileToString.
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            while((str = br.readLine()) != null){
                if (str.indexOf("---") != -1) {
                    // 删除文件起止标签
                    continue;
                }
                StringStream += str;
            }
            return StringStream;
        } catch (IOException e) {
            throw new IOException("无法读取文件");
        }
    }
}
