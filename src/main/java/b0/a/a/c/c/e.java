package b0.a.a.c.c;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt's FragmentComponentManager under its short name: e() is generatedComponent(), b(context) findActivity. */
public class e extends FragmentComponentManager {

    public e(Fragment fragment) {
        super(fragment);
    }

    public final Object e() {
        return generatedComponent();
    }

    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }

    /** Hilt's FragmentComponentBuilderEntryPoint under its short name. */
    public interface a_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    }
}
