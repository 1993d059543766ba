/*
 * Supplies fixed parameter values for secp160r1 through ECParameters, each getter returning the
 * matching constant below.
 */
package com.sf.network.security.dependence.cryptHelper.elliptic;

import java.math.BigInteger;

/**
 * SEC 2 curve secp160r1.
 */
public class secp160r1 implements ECParameters {

    /**
     * P ends in hex F, so P mod 4 is 3, which the square-root step in ECPoint's compressed
     * constructor relies on.
     */
    public static final BigInteger P = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF7FFFFFFF", 16);
    /**
     * A equals P - 3: the two differ only in the last hex digit, F against C.
     */
    public static final BigInteger A = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF7FFFFFFC", 16);
    public static final BigInteger B = new BigInteger("1C97BEFC54BD7A8B65ACF89F81D4D4ADC565FA45", 16);
    public static final BigInteger GX = new BigInteger("4A96B5688EF573284664698968C38BB913CBFC82", 16);
    public static final BigInteger GY = new BigInteger("23A628553168947D59DCC912042351377AC5FB32", 16);
    /**
     * Written with 42 hex digits and a leading 01, N has 161 bits, one more than P's 160.
     */
    public static final BigInteger N = new BigInteger("0100000000000000000001F4C8F927AED3CA752257", 16);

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
