package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The service's hold on a bundle receiver: setResult sends the answer over the receiver's binder
 * as call 1, which BundleReceiverStub reads back
 */
public final class BundleReceiverProxy implements IBundleReceiver {
    public final IBinder binder;

    public BundleReceiverProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void setResult(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Must equal IBundleReceiver.DESCRIPTOR, which the stub's enforceInterface checks.
            data.writeInterfaceToken(IBundleReceiver.DESCRIPTOR);
            ParcelUtil.writeParcelable(data, bundle);
            // Code 1 and the argument order must match BundleReceiverStub.dispatch. Flags 0 makes
            // the call wait for the reply.
            this.binder.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact throws.
            data.recycle();
            reply.recycle();
        }
    }
}
