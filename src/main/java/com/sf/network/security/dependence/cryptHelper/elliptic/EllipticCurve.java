/*
 * Holds the coefficients, prime and order of a curve and answers whether a point lies on it. The
 * constructor rejects parameters whose discriminant is zero mod p by throwing
 * InsecureCurveException, so every instance describes a non-singular curve. Equality uses a, b and
 * p only.
 */
package com.sf.network.security.dependence.cryptHelper.elliptic;

import java.math.BigInteger;

/**
 * The curve y^2 = x^3 + ax + b over the prime field p, built from a parameter set.
 */
public class EllipticCurve {

    private static final BigInteger FOUR = BigInteger.valueOf(4);
    private static final BigInteger TWENTY_SEVEN = BigInteger.valueOf(27);

    public final BigInteger a;
    public final BigInteger b;
    public final BigInteger p;
    public final BigInteger order;
    /** Bytes of one coordinate: the length of p. */
    public final int pointLength;

    public EllipticCurve(ECParameters parameters) throws InsecureCurveException {
        this.a = parameters.a();
        this.b = parameters.b();
        this.p = parameters.p();
        this.order = parameters.order();
        // Rounds the bit count up to whole bytes: a 256-bit p gives 32, and a 160-bit p gives 20.
        this.pointLength = (p.bitLength() + 7) / 8;
        // 4a^3 + 27b^2 = 0 gives a singular curve
        BigInteger discriminant = FOUR.multiply(a.pow(3)).add(TWENTY_SEVEN.multiply(b.pow(2))).mod(p);
        if (discriminant.signum() == 0) {
            // The fields are already set by this point, so the exception's sender carries the full
            // parameters.
            throw new InsecureCurveException(this);
        }
    }

    /** Whether (x, y) satisfies the curve equation. */
    public boolean onCurve(BigInteger x, BigInteger y) {
        // Both sides are reduced mod p, so coordinates outside 0..p-1 are compared by their
        // residues.
        BigInteger left = y.multiply(y).mod(p);
        return left.equals(rightSide(x));
    }

    /** x^3 + ax + b mod p */
    public BigInteger rightSide(BigInteger x) {
        return x.pow(3).add(a.multiply(x)).add(b).mod(p);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EllipticCurve)) {
            return false;
        }
        EllipticCurve other = (EllipticCurve) o;
        // order is left out. hashCode below uses the same three fields, keeping it consistent with
        // equals.
        return a.equals(other.a) && b.equals(other.b) && p.equals(other.p);
    }

    @Override
    public int hashCode() {
        return p.hashCode() * 31 + a.hashCode() * 7 + b.hashCode();
    }
}
