package b0.a.a.c.c;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's ApplicationComponentManager under its short name: e() is generatedComponent(). */
public final class c implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager manager;

    public c(d supplier) {
        manager = new ApplicationComponentManager(supplier);
    }

    public Object e() {
        return manager.generatedComponent();
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }
}
