// Stand-in for Toasty under its minified name d0.a.a.a_2 (es.dmoral.toasty.Toasty): the static
// field and calls the recovered code makes, each forwarding to the Toasty stand-in.
package d0.a.a;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public final class a_2 {
    /** Toasty's current typeface; the callers read it and leave it unused. */
    public static Typeface a = Typeface.DEFAULT;

    private a_2() {
    }

    /** Toasty.error(context, message). */
    public static Toast b(Context context, CharSequence message) {
        return Toasty.error(context, message);
    }

    /** Toasty.error(context, message, duration, withIcon). */
    public static Toast c(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toasty.error(context, message, duration, withIcon);
    }

    /** Toasty.info(context, message, duration, withIcon). */
    public static Toast d(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toasty.info(context, message, duration, withIcon);
    }

    /** Toasty.success(context, message, duration, withIcon). */
    public static Toast e(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toasty.success(context, message, duration, withIcon);
    }
}
