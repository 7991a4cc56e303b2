package b0.a.a.c.c.f;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/** Hilt's ServiceComponentBuilderEntryPoint under its short name. */
public interface a_2 extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
