/*
 * Turns an incoming binder call into setResult, so a subclass such as BundleFuture only has to
 * store the Bundle it is given.
 */
package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleReceiverStub extends BinderStub implements IBundleReceiver {
    /**
     * The same descriptor string as IBundleReceiver.DESCRIPTOR.
     */
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    /**
     * Call 1 carries the answer: the Bundle as ParcelUtil.writeParcelable wrote it
     */
    @Override
    protected final boolean dispatch(int code, Parcel data) throws RemoteException {
        // Other codes read nothing from data.
        if (code != 1) {
            return false;
        }
        setResult(ParcelUtil.readParcelable(data, Bundle.CREATOR));
        return true;
    }
}
