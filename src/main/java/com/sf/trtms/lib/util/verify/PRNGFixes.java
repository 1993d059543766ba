/*
 * Reads 1024 bytes from /dev/urandom and passes them by reflection to the platform's native
 * RAND_seed, at most once per process and only on API 16 to 18. apply is synchronized and guarded
 * by a flag, so repeated or concurrent calls do nothing after the first.
 */
package com.sf.trtms.lib.util.verify;

import android.os.Build;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Seeds the OpenSSL random number generator from /dev/urandom on Android 4.1 to 4.3, where it is
 * not seeded well enough for key and session generation. Other versions need nothing.
 */
public final class PRNGFixes {
    private static final int SEED_BYTES = 1024;
    private static boolean applied;

    private PRNGFixes() {
    }

    public static synchronized void apply() {
        if (applied) {
            return;
        }
        // The flag is set before the version check and the seeding, so a call that threw is not
        // tried again by a later call.
        applied = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        try {
            byte[] seed = new byte[SEED_BYTES];
            try (DataInputStream in = new DataInputStream(new FileInputStream("/dev/urandom"))) {
                in.readFully(seed);
            }
            Class.forName("org.apache.harmony.xnet.provider.jsse.NativeCrypto")
                    .getMethod("RAND_seed", byte[].class)
                    .invoke(null, (Object) seed);
        } catch (IOException | ReflectiveOperationException e) {
            // Any read or reflection failure reaches the caller as an unchecked SecurityException.
            throw new SecurityException("Failed to seed OpenSSL PRNG", e);
        }
    }
}
