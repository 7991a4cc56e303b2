package b0.a.b;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager under its short name: e() is generatedComponent(). */
public interface b extends GeneratedComponentManager<Object> {

    Object e();

    @Override
    default Object generatedComponent() {
        return e();
    }
}
