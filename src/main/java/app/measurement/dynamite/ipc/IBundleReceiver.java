/*
 * Callback contract through which the measurement service returns a Bundle to the client.
 * BundleReceiverStub passes the same string as DESCRIPTOR to its superclass.
 */
package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBundleReceiver extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.measurement.api.internal.IBundleReceiver";

    /**
     * The service's answer, call 1 on the binder
     */
    void setResult(Bundle bundle) throws RemoteException;
}
