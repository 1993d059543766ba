/*
 * Single shared SecureRandom, exposed as a Random so it fits APIs that take one.
 */
package com.sf.network.security.dependence.cryptHelper;

import java.security.SecureRandom;
import java.util.Random;

/**
 * The random source for key generation.
 */
public class Rand {

    public static final Random om = new SecureRandom();
}
