/*
 * Signs and verifies strings with SHA1WithRSA and carries Base64 signatures. Keys come from Base64
 * text: a PKCS#8 private key and an X.509 certificate whose public key is extracted. usingDefaults
 * reads both from PEM files through readFileToString. usingPrivateKey and usingPublicKey fill one
 * key and leave the other null, so such an instance can only sign or only verify. sign and doCheck
 * catch every exception, print it, and return null or false instead of throwing.
 */
package com.sf.network.security.dependence.cryptHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class RSASignature {
        public static final String PEM_KEY_PATH = "D:/IDE/resource/push-server/pkcs8_rsa_private_key.pem";
    public static final String PUBLIC_CRT_PATH = "D:/IDE/resource/push-server/server.crt";
    public static final String SIGN_ALGORITHMS = "SHA1WithRSA";
    /**
     * Null when built by usingPrivateKey; doCheck then fails at initVerify and returns false.
     */
    public final PublicKey rsaPublicKey;
    /**
     * Null when built by usingPublicKey; sign then fails at initSign and returns null.
     */
    public final PrivateKey rsaPrivateKey;

    public RSASignature(PublicKey rsaPublicKey, PrivateKey rsaPrivateKey){
        this.rsaPublicKey = rsaPublicKey;
        this.rsaPrivateKey =rsaPrivateKey;
    }

    /**
     * keyStr must be the bare Base64 body with no PEM header or footer lines, as readFileToString
     * returns it. The three caught types are rethrown as plain Exceptions with a message and no
     * cause; other exception types propagate unchanged.
     */
    public static PrivateKey loadPrivateKey(String keyStr) throws Exception {
        try {
            byte[] buffer = Base64.decode(keyStr);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }

    /**
     * The input is a whole certificate, not a bare key. Its public key is re-encoded and rebuilt
     * through an RSA KeyFactory, so a non-RSA key surfaces as InvalidKeySpecException. A
     * CertificateException from parsing is not caught here.
     */
    public static PublicKey loadPublicKey(String certificateStr) throws Exception{
        try {
            byte[] keyBytes = Base64.decode(certificateStr);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            ByteArrayInputStream bais = new ByteArrayInputStream(keyBytes);
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate)certificateFactory.generateCertificate(bais);
            return keyFactory.generatePublic(new X509EncodedKeySpec(cert.getPublicKey().getEncoded()));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * Every line containing "---" is dropped and the rest are joined with no separators. For a PEM
     * file this leaves only the Base64 body, and an empty file yields "". A missing file is a
     * FileNotFoundException, which is an IOException, so it is rethrown with the read-failure
     * message.
     */
    public static String readFileToString(String filePath) throws Exception {
        try {
            String base64Str = "";
            FileInputStream fis = new FileInputStream(filePath);
            // No charset is given, so the platform default decodes the file.
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isr);
                while(true){
                    String readLine = br.readLine();
                    if(readLine == null) {
                        break;
                    }
                    // skip PEM header and footer lines
                    if(readLine.indexOf("---") == -1) {
                        base64Str += readLine;
                    }
                }
            return base64Str;
        } catch (IOException e) {
            throw new IOException("无法读取文件");
        }
    }

    /**
     * The certificate is read first, then the key. Any failure reading or parsing either one
     * throws, and no instance is created.
     */
    public static RSASignature usingDefaults() throws Exception{
        String certificateStr = readFileToString(PUBLIC_CRT_PATH);
        String privateKeyStr = readFileToString(PEM_KEY_PATH);
        return new RSASignature(loadPublicKey(certificateStr), loadPrivateKey(privateKeyStr));
    }

    public static RSASignature usingPrivateKey(String privateKeyStr) throws Exception{
        return new RSASignature(null, loadPrivateKey(privateKeyStr));
    }

    public static RSASignature usingPublicKey(String certificateStr) throws Exception{
        return new RSASignature(loadPublicKey(certificateStr), null);
    }

    /**
     * charset picks the byte encoding of content and must match the one used when signing. An
     * unknown charset, a null key or undecodable sign input is caught and returns false, the same
     * result as a signature mismatch.
     */
    public boolean doCheck(String content, String sign, String charset) {
        try {
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initVerify(rsaPublicKey);
            signature.update( content.getBytes(charset) );
            byte[]sBytes = Base64.decode(sign);
            boolean result = signature.verify( sBytes );

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null on any failure, including a null private key or an unknown charset.
     */
    public String sign(String content, String charset){
        try {
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(rsaPrivateKey );
            signature.update(content.getBytes(charset));
            byte[]signedBytes=signature.sign();
            return new String(Base64.encode(signedBytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the platform default charset for content. It only matches a signature from sign(String)
     * made with the same default, or from sign(content, charset) with that charset.
     */
    public boolean doCheck(String content, String sign) {
        try {
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initVerify(rsaPublicKey);
            signature.update( content.getBytes() );
            byte[]sBytes = Base64.decode(sign);
            return signature.verify( sBytes );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Encodes content with the platform default charset and returns null on any failure.
     */
    public String sign(String content){
        try {
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(rsaPrivateKey );
            signature.update(content.getBytes());
            byte[]signedBytes=signature.sign();
            return new String(Base64.encode(signedBytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
