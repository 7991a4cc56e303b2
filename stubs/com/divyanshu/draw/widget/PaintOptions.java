// Stand-in for AndroidDraw's PaintOptions (com.divyanshu.draw, JitPack only): how one stroke is painted.
package com.divyanshu.draw.widget;

import android.graphics.Color;

public class PaintOptions {
    public int color = Color.BLACK;
    public float strokeWidth = 8f;
    /** 0 (clear) to 255 (opaque). */
    public int alpha = 255;

    public PaintOptions copy() {
        PaintOptions options = new PaintOptions();
        options.color = color;
        options.strokeWidth = strokeWidth;
        options.alpha = alpha;
        return options;
    }
}
