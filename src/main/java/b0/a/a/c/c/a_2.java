package b0.a.a.c.c;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/** Hilt's ActivityComponentManager under its short name: e() is generatedComponent(). */
public class a_2 extends ActivityComponentManager {

    public a_2(Activity activity) {
        super(activity);
    }

    public final Object e() {
        return generatedComponent();
    }

    /** Hilt's ActivityComponentBuilderEntryPoint under its short name. */
    public interface a_3 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    }
}
