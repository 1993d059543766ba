/*
 * Holds only the 4:3 ratio.
 */
package androidx.camera.core;

/**
 * Stand-in for CameraX's aspect ratios of a use case.
 */
public class AspectRatio {
    public static final int RATIO_4_3 = 0;
}
