/*
 * Supplies fixed parameter values for secp256r1 through ECParameters. Each getter returns one of
 * the constants below, which are built once when the class loads.
 */
package com.sf.network.security.dependence.cryptHelper.elliptic;

import java.math.BigInteger;

/**
 * SEC 2 curve secp256r1 (NIST P-256).
 */
public class secp256r1 implements ECParameters {

    /**
     * P ends in hex F, so P mod 4 is 3, which ECPoint's compressed constructor needs for its
     * square root.
     */
    public static final BigInteger P = new BigInteger(
            "FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFF", 16);
    /**
     * A is P - 3: the two differ only in the last hex digit.
     */
    public static final BigInteger A = new BigInteger(
            "FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFC", 16);
    public static final BigInteger B = new BigInteger(
            "5AC635D8AA3A93E7B3EBBD55769886BC651D06B0CC53B0F63BCE3C3E27D2604B", 16);
    public static final BigInteger GX = new BigInteger(
            "6B17D1F2E12C4247F8BCE6E563A440F277037D812DEB33A0F4A13945D898C296", 16);
    public static final BigInteger GY = new BigInteger(
            "4FE342E2FE1A7F9B8EE7EB4A7C0F9E162BCE33576B315ECECBB6406837BF51F5", 16);
    /**
     * N has 256 bits like P, so a scalar reduced mod N has the same byte length as a coordinate.
     */
    public static final BigInteger N = new BigInteger(
            "FFFFFFFF00000000FFFFFFFFFFFFFFFFBCE6FAADA7179E84F3B9CAC2FC632551", 16);

    public BigInteger a() {
        return A;
    }

    public BigInteger b() {
        return B;
    }

    public BigInteger p() {
        return P;
    }

    public BigInteger generatorX() {
        return GX;
    }

    public BigInteger generatorY() {
        return GY;
    }

    public BigInteger order() {
        return N;
    }
}
