package app.measurement.dynamite.ipc;

import android.os.IInterface;

/**
 * Callback type through which the service returns Bundles
 */
public interface IBundleReceiver extends IInterface {
}
