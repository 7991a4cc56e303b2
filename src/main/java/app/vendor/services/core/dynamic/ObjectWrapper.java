package app.vendor.services.core.dynamic;

/**
 * Wraps an object as play-services-basement's IObjectWrapper binder. The basement ObjectWrapper
 * cannot be built with new; this one can, and the basement's ObjectWrapper.unwrap reads it back
 * through its one private field
 */
public final class ObjectWrapper<T> extends com.google.android.gms.dynamic.IObjectWrapper.Stub implements IObjectWrapper {
    /**
     * Must stay the class's only declared field, because unwrap finds it by that and not by name.
     */
    private final T wrapped;

    public ObjectWrapper(T t) {
        this.wrapped = t;
    }
}
