package a0.i.c.b;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** AndroidX ResourcesCompat under its short name: b(res, id, theme) is getDrawable. */
public final class h {

    private h() {
    }

    /** getColor(res, id, theme). */
    public static int a(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(res, id, theme);
    }

    public static Drawable b(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}
