package b0.a.a.c.c.b;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/** Hilt's ActivityRetainedLifecycleEntryPoint (through its public wrapper) under its short name. */
public interface d extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
