/*
 * Serving side of the measurement service binder. An implementation subclasses it and supplies the
 * IMeasurementService methods, while dispatch decodes each handled transaction code into one call.
 * Arguments are read in the order MeasurementServiceProxy writes them, object wrappers come back
 * as bare binders, and receivers become BundleReceiverProxy instances. A code without a case
 * returns false and reads nothing.
 */
package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.vendor.services.core.dynamic.IObjectWrapper;

public abstract class MeasurementServiceStub extends BinderStub implements IMeasurementService {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected MeasurementServiceStub() {
        // Calls the client makes on this service are checked against this descriptor
        super("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }

    /**
     * Serves the calls the client's tasks make, reading each argument in the order and under the
     * code MeasurementServiceProxy writes it. Receivers are answered over their binder
     */
    @Override
    protected final boolean dispatch(int code, Parcel data) throws RemoteException {
        switch (code) {
            case 1:
                // InitParams.CREATOR is an InitParamsCreator, which parses the field layout
                // written by InitParams.writeToParcel.
                initialize(readWrapper(data), ParcelUtil.readParcelable(data, InitParams.CREATOR), data.readLong());
                return true;
            case 5:
                // Java evaluates arguments left to right, so the two strings, the int and the
                // receiver are read in the order the proxy wrote them. A nonzero int becomes true.
                getUserProperties(data.readString(), data.readString(), data.readInt() != 0, readReceiver(data));
                return true;
            case 6:
                getMaxUserProperties(data.readString(), readReceiver(data));
                return true;
            case 9:
                setConditionalUserProperty(data.readString(), data.readString(), ParcelUtil.readParcelable(data, Bundle.CREATOR));
                return true;
            case 10:
                getConditionalUserProperties(data.readString(), data.readString(), readReceiver(data));
                return true;
            case 15:
                setCurrentScreen(readWrapper(data), data.readString(), data.readString(), data.readLong());
                return true;
            case 16:
                getAppInstanceId(readReceiver(data));
                return true;
            case 17:
                registerEventListener(readReceiver(data));
                return true;
            case 19:
                getGmpAppId(readReceiver(data));
                return true;
            case 21:
                getCurrentScreenName(readReceiver(data));
                return true;
            case 22:
                getCachedAppInstanceId(readReceiver(data));
                return true;
            case 23:
                setSessionTimeout(data.readString(), data.readLong());
                return true;
            case 24:
                setUserId(data.readString(), data.readLong());
                return true;
            case 32:
                performAction(ParcelUtil.readParcelable(data, Bundle.CREATOR), readReceiver(data), data.readLong());
                return true;
            case 33:
                // The three readWrapper calls take binders in order, so the first wrapper argument
                // is the first binder the proxy wrote.
                logHealthData(data.readInt(), data.readString(), readWrapper(data), readWrapper(data), readWrapper(data));
                return true;
            default:
                return false;
        }
    }

    private static IObjectWrapper readWrapper(Parcel data) {
        IBinder binder = data.readStrongBinder();
        // The lambda captures the binder and only hands it back; it holds nothing else from the
        // caller.
        return () -> binder;
    }

    private static IBundleReceiver readReceiver(Parcel data) {
        // Each call gets its own BundleReceiverProxy around the binder read at this position.
        return new BundleReceiverProxy(data.readStrongBinder());
    }
}
