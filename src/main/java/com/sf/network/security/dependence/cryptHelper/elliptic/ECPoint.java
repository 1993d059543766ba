/*
 * Implements point arithmetic on an EllipticCurve: addition by the chord-and-tangent formulas mod
 * p, scalar multiplication built on that addition, and conversion to and from the compressed form.
 * The public constructors check that the point lies on the curve and throw NotOnMotherException
 * otherwise, while the results of add come through an unchecked private constructor. The point at
 * infinity is a flag with zero coordinates, and add treats it as the identity. Points are
 * immutable, so results are always new objects or one of the operands.
 */
package com.sf.network.security.dependence.cryptHelper.elliptic;

import java.math.BigInteger;

/**
 * A point of an elliptic curve (its "mother") in affine coordinates, or the point at infinity.
 * The compressed form is one byte holding the parity of y (0 or 1) followed by x at the
 * curve's coordinate length.
 */
public class ECPoint {

    private static final BigInteger TWO = BigInteger.valueOf(2);
    private static final BigInteger THREE = BigInteger.valueOf(3);

    public final EllipticCurve mother;
    public final BigInteger x;
    public final BigInteger y;
    public final boolean infinity;

    /** The point at infinity of the curve. */
    public ECPoint(EllipticCurve mother) {
        this.mother = mother;
        this.x = BigInteger.ZERO;
        this.y = BigInteger.ZERO;
        this.infinity = true;
    }

    public ECPoint(EllipticCurve mother, BigInteger x, BigInteger y) throws NotOnMotherException {
        this.mother = mother;
        this.x = x;
        this.y = y;
        this.infinity = false;
        if (!mother.onCurve(x, y)) {
            throw new NotOnMotherException(this);
        }
    }

    /** Rebuilds a point from its compressed form. */
    public ECPoint(byte[] compressed, EllipticCurve mother) throws NotOnMotherException {
        this.mother = mother;
        this.infinity = false;
        // Every byte after the first is x, whatever their count, so a 21-byte input gives a
        // 20-byte x.
        byte[] xBytes = new byte[compressed.length - 1];
        System.arraycopy(compressed, 1, xBytes, 0, xBytes.length);
        this.x = new BigInteger(1, xBytes);
        BigInteger p = mother.p;
        BigInteger right = mother.rightSide(x);
        // p = 3 mod 4 for the curves used here, so the root is right^((p + 1) / 4)
        BigInteger root = right.modPow(p.add(BigInteger.ONE).shiftRight(2), p);
        // Picks the root whose parity matches the flag byte: 1 asks for an odd y and any other
        // value for an even one. The other root is p - root.
        if (root.testBit(0) != (compressed[0] == 1)) {
            root = p.subtract(root).mod(p);
        }
        this.y = root;
        // Fails when x has no y on the curve, because the computed root then does not square back
        // to the right side.
        if (!mother.onCurve(x, y)) {
            throw new NotOnMotherException(this);
        }
    }

    /**
     * Skips the curve check for values add produces from points already on the curve. The extra
     * flag only tells this constructor apart from the others.
     */
    private ECPoint(EllipticCurve mother, BigInteger x, BigInteger y, boolean unchecked) {
        this.mother = mother;
        this.x = x;
        this.y = y;
        this.infinity = false;
    }

    public boolean hasCommonMother(ECPoint other) {
        // Curves compare by a, b and p, so two separately built instances of one curve count as a
        // common mother.
        return mother.equals(other.mother);
    }

    public boolean isZero() {
        return infinity;
    }

    /**
     * Does not check that q lies on the same curve; hasCommonMother exists for callers to check
     * that.
     */
    public ECPoint add(ECPoint q) {
        if (infinity) {
            return q;
        }
        if (q.infinity) {
            return this;
        }
        BigInteger p = mother.p;
        BigInteger lambda;
        if (x.equals(q.x)) {
            // Equal x means q is this point or its negation. The negation case is tested first,
            // which also covers y = 0, where 2y would have no inverse.
            if (y.add(q.y).mod(p).signum() == 0) {
                return new ECPoint(mother);
            }
            // doubling: (3x^2 + a) / 2y
            lambda = THREE.multiply(x.pow(2)).add(mother.a)
                    .multiply(TWO.multiply(y).modInverse(p)).mod(p);
        } else {
            // Chord slope. BigInteger.mod keeps the result in 0..p-1 even when the difference is
            // negative.
            lambda = q.y.subtract(y).multiply(q.x.subtract(x).modInverse(p)).mod(p);
        }
        // rx = λ² - x1 - x2 and ry = λ(x1 - rx) - y1, both reduced mod p.
        BigInteger rx = lambda.pow(2).subtract(x).subtract(q.x).mod(p);
        BigInteger ry = lambda.multiply(x.subtract(rx)).subtract(y).mod(p);
        return new ECPoint(mother, rx, ry, true);
    }

    /** Scalar multiplication by double-and-add. */
    public ECPoint multiply(BigInteger k) {
        // k = 0 has bit length 0, so the loop is skipped and infinity is returned.
        ECPoint result = new ECPoint(mother);
        ECPoint addend = this;
        // Reads k from its lowest bit while addend doubles each step: for k = 5 (binary 101) the
        // result adds P at bit 0 and 4P at bit 2, giving 5P.
        for (int i = 0; i < k.bitLength(); i++) {
            if (k.testBit(i)) {
                result = result.add(addend);
            }
            addend = addend.add(addend);
        }
        return result;
    }

    public byte[] compress() {
        int len = mother.pointLength;
        byte[] out = new byte[len + 1];
        // The flag byte is 1 for an odd y and 0 for an even one, matching what the compressed
        // constructor reads.
        out[0] = (byte) (y.testBit(0) ? 1 : 0);
        byte[] xBytes = x.toByteArray();
        // toByteArray can add a leading zero sign byte, giving len + 1 bytes; copying only the
        // last len bytes drops it. A shorter x is right-aligned behind zero bytes.
        int copy = Math.min(xBytes.length, len);
        System.arraycopy(xBytes, xBytes.length - copy, out, 1 + len - copy, copy);
        return out;
    }
}
