// Stand-in for ExcuseMe (com.araujo.jordan.excuseme.ExcuseMe, JitPack only) under its minified name
// n.c.a.a.d: the static state the recorder sets before a request. a is the activity that asks
// (couldYouGive), e the texts of the dialogs shown after a denial (please), f the companion.
package n.c.a.a;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public final class d {
    public static WeakReference<FragmentActivity> a;
    public static n.c.a.a.f.a.d e;
    public static final a_2 f = new a_2();

    /** Companion. */
    public static final class a_2 {
    }
}
