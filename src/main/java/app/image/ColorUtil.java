package app.image;

import android.graphics.Color;

/**
 * Utility methods for handling colors
 */
public final class ColorUtil {

    /**
     * Blends an initial color and a final color by a floating point value.
     *
     * @param initial The starting color.
     * @param last The target color.
     * @param alpha The blend fraction, 0 gives the initial color and 1 gives the last color.
     *
     * @return Returns the color in which the two colors are blended.
     */
    public static int blendColors(int initial, int last, float alpha) {
        // Shortcuts for the trivial cases
        if (initial == last)
            return last;
        // Exact float comparisons give the shortcuts; values in between go through the per-channel
        // interpolation below.
        if (alpha == 0)
            return initial;
        if (alpha == 1)
            return last;

        final int ca = Color.alpha(initial);
        final int la = Color.alpha(last);
        // Example: start alpha 0, end alpha 255 and a fraction of 0.5 give round(127.5), which is
        // 128. Fractions outside 0 to 1 can produce channels beyond 0 to 255, and these are not
        // clamped.
        final int a = Math.round(ca + (la - ca) * alpha);

        final int cr = Color.red(initial);
        final int lr = Color.red(last);
        final int r = Math.round(cr + (lr - cr) * alpha);

        final int cg = Color.green(initial);
        final int lg = Color.green(last);
        final int g = Math.round(cg + (lg - cg) * alpha);

        final int cb = Color.blue(initial);
        final int lb = Color.blue(last);
        final int b = Math.round(cb + (lb - cb) * alpha);

        return Color.argb(a, r, g, b);
    }

}
