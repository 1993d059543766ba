/*
 * Immutable width-to-height pair compared by value, so it can serve as a map or set key.
 */
package com.sf.trtms.lib.photo.widget;

/**
 * 宽高比，如 4:3
 */
public class AspectRatio {
    public final int x;
    public final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AspectRatio)) return false;
        AspectRatio ratio = (AspectRatio) o;
        return x == ratio.x && y == ratio.y;
    }

    @Override
    public int hashCode() {
        // Equal x and y give equal hashes, matching equals; 4:3 hashes to 31 * 4 + 3 = 127.
        return 31 * x + y;
    }
}
