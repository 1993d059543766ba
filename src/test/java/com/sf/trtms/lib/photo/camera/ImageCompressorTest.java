/*
 * Feeds ImageCompressor.compressBytesToSize a landscape JPEG larger than the target size. It
 * checks that the output decodes as portrait with the width and height swapped, and that it is no
 * larger than the target. Native graphics mode is needed so Bitmap encoding and decoding produce
 * real JPEG bytes and real sizes.
 */
package com.sf.trtms.lib.photo.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.Random;

/**
 * How the camera page stores a capture: the image comes out upright (a landscape one turned a
 * quarter) and re-encoded until it fits the size asked for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {

    @Test
    public void landscapeCaptureIsStoredUprightWithinTargetSize() {
        byte[] landscape = noisyJpeg(1440, 1080);
        // 150 KiB is 153600 bytes; the precondition below makes sure the compressor really has to
        // shrink the image.
        long target = 150 * 1024;
        assertTrue(landscape.length > target);

        // A 1440 by 1080 input coming back as 1080 by 1440 shows the landscape image was turned a
        // quarter.
        byte[] stored = ImageCompressor.compressBytesToSize(landscape, target, 0);

        Bitmap result = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(1080, result.getWidth());
        assertEquals(1440, result.getHeight());
        assertTrue(stored.length <= target);
    }

    /** Noise keeps the JPEG large, so the quality has to come down. */
    private static byte[] noisyJpeg(int width, int height) {
        // A fixed seed keeps the noise, and so the encoded size, the same on every run.
        Random random = new Random(1);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Random pixels at quality 95 compress poorly, which keeps the source well above the
        // target.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }
}
