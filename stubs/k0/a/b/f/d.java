// Stand-in for top.defaults.colorpicker.ColorPickerPopup.Builder (JitPack only) under its minified
// name k0.a.b.f.d: the settings the callers write as fields, and a() for build().
package k0.a.b.f;

import android.content.Context;

public final class d {
    public final Context context;
    /** initialColor */
    public int b;
    /** enableBrightness */
    public boolean c;
    /** enableAlpha */
    public boolean d;
    /** okTitle */
    public String e;
    /** cancelTitle */
    public String f;
    /** showIndicator */
    public boolean g;
    /** showValue */
    public boolean h;

    public d(Context context) {
        this.context = context;
    }

    /** build() */
    public f a() {
        return new f(this);
    }
}
