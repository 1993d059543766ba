/*
 * Implements elliptic-curve Diffie-Hellman on top of the elliptic package. The curve and its
 * generator point are built once and cached in static fields. genKeyPair draws a random scalar and
 * multiplies the generator by it to get the public point. The private scalar travels as a decimal
 * string and the public point as compressed Base64 bytes. getSecretKey multiplies the peer's point
 * by the local scalar, so both sides reach the same compressed point.
 */
package com.sf.network.security.dependence.cryptHelper;

import com.sf.network.security.dependence.cryptHelper.elliptic.ECPoint;
import com.sf.network.security.dependence.cryptHelper.elliptic.EllipticCurve;
import com.sf.network.security.dependence.cryptHelper.elliptic.InsecureCurveException;
import com.sf.network.security.dependence.cryptHelper.elliptic.NotOnMotherException;
import com.sf.network.security.dependence.cryptHelper.elliptic.secp160r1;
import com.sf.network.security.dependence.cryptHelper.elliptic.secp256r1;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

public class ECDHHelper {

    public static final String PRIVATE_KEY = "ECDHPrivateKey";
    public static final String PUBLIC_KEY = "ECDHPublicKey";

    /**
     * Lazily built by getGPoint and shared by all key generation.
     */
    public static ECPoint GPoint = null;
    public static EllipticCurve ellipticCurve = null;

    /**
     * Built on first use from secp160r1 parameters, despite the local variable's name, and reused
     * afterwards.
     */
    public static EllipticCurve getEllipticCurve() throws InsecureCurveException {
        if (ellipticCurve == null) {
            secp160r1 secp256r1 = new secp160r1();
            ellipticCurve = new EllipticCurve(secp256r1);
        }
        return ellipticCurve;
    }

    /**
     * Decodes the Base64 point and returns whatever hasCommonMother reports when comparing it
     * against a fresh point on the cached curve.
     */
    public static Boolean checkClientKey(String publicKey) throws Exception {
        EllipticCurve ellipticCurve = getEllipticCurve();
        byte[] pk = Base64.decode(publicKey);
        ECPoint pkp = new ECPoint(ellipticCurve);
        return pkp.hasCommonMother(new ECPoint(pk,ellipticCurve));
    }

    /**
     * Only the first call's curve is used to build the point; once GPoint is cached, the argument
     * is ignored.
     */
    public static ECPoint getGPoint(EllipticCurve ellipticCurve) throws NotOnMotherException {
        if (GPoint == null) {
            secp160r1 secp256r1 = new secp160r1();
            GPoint = new ECPoint(ellipticCurve, secp256r1.generatorX(), secp256r1.generatorY());
        }
        return GPoint;
    }

    /**
     * 初始化甲方密钥
     *
     * @return Map 甲方密钥
     */
    public static Map<String, Object> genKeyPair() throws Exception {
        Map<String, Object> keyMap = new HashMap<String, Object>();
        secp256r1 secp256r1 = new secp256r1();
        EllipticCurve ellipticCurve = getEllipticCurve();
        // BigInteger(numBits, rnd) picks uniformly below 2^numBits, where numBits is the bit
        // length of secp256r1's p() plus 17. For example, if that p is 256 bits long, the scalar
        // is below 2^273.
        BigInteger p = new BigInteger(secp256r1.p().bitLength() + 17, Rand.om);
        keyMap.put(PRIVATE_KEY, p);
        // The public key is the cached generator times the private scalar.
        keyMap.put(PUBLIC_KEY, getGPoint(ellipticCurve).multiply(p));
        return keyMap;

    }


    public static String getPrivateKey(Map<String, Object> keyMap) throws Exception {
        BigInteger key = (BigInteger) keyMap.get(PRIVATE_KEY);
        // Decimal form, which getSecretKey parses back with new BigInteger(String).
        return key.toString();
    }

    /**
     * 取得公钥
     *
     * @param keyMap 甲方密钥
     * @return String公钥
     */
    public static String getPublicKey(Map<String, Object> keyMap) throws Exception {
        ECPoint key = (ECPoint) keyMap.get(PUBLIC_KEY);
        // The point is compressed, then Base64-encoded, which is the form getSecretKey and
        // checkClientKey decode.
        return new String(Base64.encode(key.compress()));
    }

    /**
     * 生成共享密钥
     *
     * @param disposablePublicKey 对方公钥
     * @param privateKey 本地私钥
     * @return byte[] 共享密钥
     */
    public static byte[] getSecretKey(String disposablePublicKey, String privateKey) throws Exception {
        // 初始化公钥
        EllipticCurve ellipticCurve = getEllipticCurve();
        BigInteger pk = new BigInteger(privateKey);
        byte[] disposablePublicKeyBytes = Base64.decode(disposablePublicKey);
        ECPoint pkp = new ECPoint(disposablePublicKeyBytes, ellipticCurve);
        // The shared point is peer·local = (b·G)·a. The other side computes (a·G)·b, which gives
        // the same point.
        ECPoint spb = pkp.multiply(pk);
        return spb.compress();
    }


    public static void main(String[] args) throws Exception {
        Map<String, Object> keyMap = genKeyPair();
        String privateKey = getPrivateKey(keyMap);
        String publicKey = getPublicKey(keyMap);
        System.out.println("生成私钥：" + privateKey);
        System.out.println("生成公钥：" + publicKey);

        /*****************************乙方*****************************************/
        Map<String, Object> keyMap1 = genKeyPair();
        String privateKey1 = getPrivateKey(keyMap1);
        String publicKey1 = getPublicKey(keyMap1);
        System.out.println("生成私钥：" + privateKey1);
        System.out.println("生成公钥：" + publicKey1);

        /*****************************共享密钥******************************************/
        byte[] key1 = getSecretKey(publicKey1, privateKey);
        byte[] key2 = getSecretKey(publicKey, privateKey1);

        System.out.println("Alice共享密钥：" + new String(key1));
        System.out.println("Bob共享密钥：  " + new String(key2));

        System.out.println(checkClientKey(publicKey1));
    }

}
