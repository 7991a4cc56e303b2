package app.measurement.dynamite.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder objects here: the binder is its own interface under descriptor. A call's
 * parcel is checked against the descriptor, then dispatch reads its arguments and makes the call
 */
public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        // Registers this object under descriptor, so queryLocalInterface in the same process
        // returns it without a proxy.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes past LAST_CALL_TRANSACTION (ping, dump, interface) are the Binder's own
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote a different interface token.
        data.enforceInterface(getInterfaceDescriptor());
        if (!dispatch(code, data)) {
            // False tells Binder the code was not handled.
            return false;
        }
        // The no-exception header is written only after dispatch succeeds; the proxy's
        // readException reads it first.
        reply.writeNoException();
        return true;
    }

    /**
     * Reads the arguments of the call under code, in the order the proxy wrote them, and makes the
     * call; false for a code this stub does not serve
     */
    protected abstract boolean dispatch(int code, Parcel data) throws RemoteException;
}
