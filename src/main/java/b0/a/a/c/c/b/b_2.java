package b0.a.a.c.c.b;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/** Hilt's ActivityRetainedComponentBuilderEntryPoint (through its public wrapper) under its short name. */
public interface b_2 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
