/*
 * Carries the rejected curve in sender so the caller can inspect its a, b and p.
 */
package com.sf.network.security.dependence.cryptHelper.elliptic;

/**
 * Thrown for curve parameters that give no usable curve (zero discriminant).
 */
public class InsecureCurveException extends Exception {

    public final EllipticCurve sender;

    public InsecureCurveException(EllipticCurve sender) {
        this.sender = sender;
    }
}
