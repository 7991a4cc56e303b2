package a0.i.d;

import androidx.core.graphics.ColorUtils;

/** AndroidX ColorUtils under its short name: a(color1, color2, ratio) is blendARGB. */
public final class a_2 {

    private a_2() {
    }

    public static int a(int color1, int color2, float ratio) {
        return ColorUtils.blendARGB(color1, color2, ratio);
    }
}
