package app.vendor.services.core.dynamic;

/**
 * The measurement client's name for play-services-basement's IObjectWrapper: an object passed to
 * the service as a binder
 */
public interface IObjectWrapper extends com.google.android.gms.dynamic.IObjectWrapper {
}
