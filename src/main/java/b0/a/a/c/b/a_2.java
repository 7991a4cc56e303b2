package b0.a.a.c.b;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories.ActivityEntryPoint under its short name. */
public interface a_2 extends DefaultViewModelFactories.ActivityEntryPoint {
}
