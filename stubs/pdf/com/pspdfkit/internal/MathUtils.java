// Plain stand-in for the PDF SDK.
package com.pspdfkit.internal;

public final class MathUtils {

    private MathUtils() {
    }

    public static float max(float[] values) {
        float max = values[0];
        for (float value : values) max = Math.max(max, value);
        return max;
    }

    public static float min(float... values) {
        float min = values[0];
        for (float value : values) min = Math.min(min, value);
        return min;
    }
}
