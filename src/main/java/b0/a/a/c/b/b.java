package b0.a.a.c.b;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories.FragmentEntryPoint under its short name. */
public interface b extends DefaultViewModelFactories.FragmentEntryPoint {
}
