/*
 * Client side of the measurement service binder, turning each IMeasurementService call into one
 * transaction. A method takes a parcel from newRequestParcel, which already holds the interface
 * token, writes its arguments in a fixed order, and hands the parcel to transact with the method's
 * code. For the codes it handles, MeasurementServiceStub reads the arguments back in the same
 * order under the same code, so changing the order or the code on one side alone breaks the other.
 * Answers to the get calls come through the IBundleReceiver argument, not the reply.
 */
package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.vendor.services.core.dynamic.IObjectWrapper;

public final class MeasurementServiceProxy implements IMeasurementService, IInterface {
    /**
     * The remote binder that every transaction goes to; asBinder also returns it.
     */
    public final IBinder binder;
    public final String descriptor;

    public MeasurementServiceProxy(IBinder binder) {
        this.binder = binder;
        // Written as the token at the head of each request. It must match the descriptor
        // MeasurementServiceStub passes to its superclass.
        this.descriptor = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";
    }

    /**
     * The caller owns the returned parcel until transact, which recycles it.
     */
    public final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        // The token goes first, ahead of every argument.
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    @Override
    public final void logEvent(String str, String str2, IObjectWrapper iObjectWrapper, boolean z, long timestamp) throws RemoteException {
        // Code 4 sends two strings, a wrapper binder, the boolean as an int, then the timestamp.
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeInt(z ? 1 : 0);
        newRequestParcel.writeLong(timestamp);
        transact(4, newRequestParcel);
    }

    @Override
    public final void logEventWithOptions(String str, String str2, Bundle bundle, boolean z, boolean z2, long timestamp) throws RemoteException {
        // Code 2. The bundle goes through ParcelUtil.writeParcelable, the counterpart of the
        // ParcelUtil.readParcelable calls on the receiving side. The two booleans follow as ints.
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        ParcelUtil.writeParcelable(newRequestParcel, bundle);
        newRequestParcel.writeInt(z ? 1 : 0);
        newRequestParcel.writeInt(z2 ? 1 : 0);
        newRequestParcel.writeLong(timestamp);
        transact(2, newRequestParcel);
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /**
     * A two-way call: with flags 0, binder.transact waits for the service's reply. readException
     * then throws here any exception the service recorded in that reply.
     */
    public final void transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws, so callers
            // must not touch the request parcel afterwards.
            parcel.recycle();
            reply.recycle();
        }
    }

    @Override
    public final void getUserProperties(String name, String origin, boolean includeInternal, IBundleReceiver callback) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(name);
        newRequestParcel.writeString(origin);
        int i = ParcelUtil.DEFAULT_FLAGS;
        // True travels as 1 and false as 0, read back by the stub as readInt() != 0.
        newRequestParcel.writeInt(includeInternal ? 1 : 0);
        ParcelUtil.writeInterface(newRequestParcel, callback);
        transact(5, newRequestParcel);
    }

    @Override
    public final void registerEventListener(IBundleReceiver callback) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, callback);
        transact(17, newRequestParcel);
    }

    /**
     * The notifyActivity calls share one layout, the activity wrapper then the timestamp, and
     * differ only in code: 25 stopped, 26 destroyed, 27 created (with a Bundle between), 28
     * started, 29 paused, 30 resumed.
     */
    @Override
    public final void notifyActivityStarted(IObjectWrapper activity, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, activity);
        newRequestParcel.writeLong(timestamp);
        transact(28, newRequestParcel);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeParcelable(newRequestParcel, bundle);
        newRequestParcel.writeLong(timestamp);
        transact(8, newRequestParcel);
    }

    @Override
    public final void setSessionTimeout(String value, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(value);
        newRequestParcel.writeLong(timestamp);
        transact(23, newRequestParcel);
    }

    @Override
    public final void notifyActivityStopped(IObjectWrapper activity, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, activity);
        newRequestParcel.writeLong(timestamp);
        transact(25, newRequestParcel);
    }

    @Override
    public final void setUserId(String userId, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(userId);
        newRequestParcel.writeLong(timestamp);
        transact(24, newRequestParcel);
    }

    @Override
    public final void setCurrentScreen(IObjectWrapper activity, String screenName, String className, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, activity);
        newRequestParcel.writeString(screenName);
        newRequestParcel.writeString(className);
        newRequestParcel.writeLong(timestamp);
        transact(15, newRequestParcel);
    }

    @Override
    public final void notifyActivityResumed(IObjectWrapper activity, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, activity);
        newRequestParcel.writeLong(timestamp);
        transact(30, newRequestParcel);
    }

    @Override
    public final void notifyActivityPaused(IObjectWrapper activity, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, activity);
        newRequestParcel.writeLong(timestamp);
        transact(29, newRequestParcel);
    }

    @Override
    public final void setConditionalUserProperty(String name, String origin, Bundle bundle) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(name);
        newRequestParcel.writeString(origin);
        ParcelUtil.writeParcelable(newRequestParcel, bundle);
        transact(9, newRequestParcel);
    }

    @Override
    public final void getCachedAppInstanceId(IBundleReceiver callback) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, callback);
        transact(22, newRequestParcel);
    }

    @Override
    public final void getMaxUserProperties(String name, IBundleReceiver callback) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(name);
        ParcelUtil.writeInterface(newRequestParcel, callback);
        transact(6, newRequestParcel);
    }

    @Override
    public final void initialize(IObjectWrapper context, InitParams initParams, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, context);
        ParcelUtil.writeParcelable(newRequestParcel, initParams);
        newRequestParcel.writeLong(timestamp);
        transact(1, newRequestParcel);
    }

    @Override
    public final void notifyActivityCreated(IObjectWrapper activity, Bundle bundle, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, activity);
        ParcelUtil.writeParcelable(newRequestParcel, bundle);
        newRequestParcel.writeLong(timestamp);
        transact(27, newRequestParcel);
    }

    @Override
    public final void getConditionalUserProperties(String name, String origin, IBundleReceiver callback) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(name);
        newRequestParcel.writeString(origin);
        ParcelUtil.writeInterface(newRequestParcel, callback);
        transact(10, newRequestParcel);
    }

    @Override
    public final void logHealthData(int i, String str, IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(i);
        newRequestParcel.writeString(str);
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper);
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper2);
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper3);
        transact(33, newRequestParcel);
    }

    @Override
    public final void notifyActivityDestroyed(IObjectWrapper activity, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, activity);
        newRequestParcel.writeLong(timestamp);
        transact(26, newRequestParcel);
    }

    @Override
    public final void getGmpAppId(IBundleReceiver callback) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, callback);
        transact(19, newRequestParcel);
    }

    @Override
    public final void performAction(Bundle params, IBundleReceiver callback, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeParcelable(newRequestParcel, params);
        ParcelUtil.writeInterface(newRequestParcel, callback);
        newRequestParcel.writeLong(timestamp);
        transact(32, newRequestParcel);
    }

    @Override
    public final void setCurrentScreenCallback(IObjectWrapper activity, IBundleReceiver callback, long timestamp) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, activity);
        ParcelUtil.writeInterface(newRequestParcel, callback);
        newRequestParcel.writeLong(timestamp);
        transact(31, newRequestParcel);
    }

    @Override
    public final void getAppInstanceId(IBundleReceiver callback) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, callback);
        transact(16, newRequestParcel);
    }

    @Override
    public final void getCurrentScreenName(IBundleReceiver callback) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, callback);
        transact(21, newRequestParcel);
    }
}
