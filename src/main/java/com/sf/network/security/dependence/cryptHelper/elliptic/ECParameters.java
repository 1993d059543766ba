/*
 * Supplies the constants a curve needs: the coefficients, field prime, base point coordinates and
 * group order. EllipticCurve reads a, b, p and order from it.
 */
package com.sf.network.security.dependence.cryptHelper.elliptic;

import java.math.BigInteger;

/**
 * Domain parameters of a curve y^2 = x^3 + ax + b over the prime field p.
 */
public interface ECParameters {

    BigInteger a();

    BigInteger b();

    BigInteger p();

    BigInteger generatorX();

    BigInteger generatorY();

    BigInteger order();
}
