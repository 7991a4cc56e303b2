package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.vendor.services.core.dynamic.IObjectWrapper;

/**
 * Client-side binder proxy. Each method writes the interface token, then its arguments in a fixed
 * order, then transacts under a fixed code. The service reads by position and dispatches by code,
 * so a reordered write misreads the arguments that follow it, and a changed code reaches another
 * method
 */
public final class MeasurementServiceProxy implements IMeasurementService, IInterface {
    public final IBinder binder;
    public final String descriptor;

    public MeasurementServiceProxy(IBinder binder) {
        this.binder = binder;
        // This token starts every request and names the interface the service checks the request
        // against; it must match the service's descriptor exactly
        this.descriptor = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";
    }

    /**
     * Every request starts here. The parcel must then go to transact, which recycles it
     */
    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override
    public final void logEvent(String str, String str2, IObjectWrapper iObjectWrapper, boolean z, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper);
        // Booleans travel as ints, 1 for true and 0 for false
        newRequestParcel.writeInt(z ? 1 : 0);
        newRequestParcel.writeLong(j);
        // Code 4; logEventWithOptions below uses code 2
        transact(4, newRequestParcel);
    }

    @Override
    public final void logEventWithOptions(String str, String str2, Bundle bundle, boolean z, boolean z2, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        // The Bundle sits between the two strings and the two flags, matching the declared
        // parameter order
        ParcelUtil.writeParcelable(newRequestParcel, bundle);
        newRequestParcel.writeInt(z ? 1 : 0);
        newRequestParcel.writeInt(z2 ? 1 : 0);
        newRequestParcel.writeLong(j);
        transact(2, newRequestParcel);
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /**
     * Flag 0 makes the call synchronous, so reply holds any exception the service wrote and
     * readException rethrows it here. Both parcels are recycled in finally, also when transact or
     * readException throws, so the request parcel must not be touched after this returns
     */
    public final void transact(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void getUserProperties(String str, String str2, boolean z, IBundleReceiver iBundleReceiver) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        int i = ParcelUtil.DEFAULT_FLAGS;
        // The flag is written before the receiver, the same order as the declaration
        newRequestParcel.writeInt(z ? 1 : 0);
        ParcelUtil.writeInterface(newRequestParcel, iBundleReceiver);
        transact(5, newRequestParcel);
    }

    @Override
    public final void registerEventListener(IBundleReceiver iBundleReceiver) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iBundleReceiver);
        transact(17, newRequestParcel);
    }

    @Override
    public final void notifyActivityStarted(IObjectWrapper iObjectWrapper, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeLong(j);
        transact(28, newRequestParcel);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The Bundle is written before the timestamp
        ParcelUtil.writeParcelable(newRequestParcel, bundle);
        newRequestParcel.writeLong(j);
        transact(8, newRequestParcel);
    }

    @Override
    public final void setSessionTimeout(String str, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        newRequestParcel.writeLong(j);
        transact(23, newRequestParcel);
    }

    @Override
    public final void notifyActivityStopped(IObjectWrapper iObjectWrapper, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeLong(j);
        transact(25, newRequestParcel);
    }

    @Override
    public final void setUserId(String str, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        newRequestParcel.writeLong(j);
        transact(24, newRequestParcel);
    }

    @Override
    public final void setCurrentScreen(IObjectWrapper iObjectWrapper, String str, String str2, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        newRequestParcel.writeLong(j);
        transact(15, newRequestParcel);
    }

    @Override
    public final void notifyActivityResumed(IObjectWrapper iObjectWrapper, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeLong(j);
        transact(30, newRequestParcel);
    }

    @Override
    public final void notifyActivityPaused(IObjectWrapper iObjectWrapper, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeLong(j);
        transact(29, newRequestParcel);
    }

    @Override
    public final void setConditionalUserProperty(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        ParcelUtil.writeParcelable(newRequestParcel, bundle);
        transact(9, newRequestParcel);
    }

    @Override
    public final void getCachedAppInstanceId(IBundleReceiver iBundleReceiver) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iBundleReceiver);
        transact(22, newRequestParcel);
    }

    @Override
    public final void getMaxUserProperties(String str, IBundleReceiver iBundleReceiver) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        ParcelUtil.writeInterface(newRequestParcel, iBundleReceiver);
        transact(6, newRequestParcel);
    }

    @Override
    public final void initialize(IObjectWrapper iObjectWrapper, InitParams initParams, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper);
        ParcelUtil.writeParcelable(newRequestParcel, initParams);
        newRequestParcel.writeLong(j);
        transact(1, newRequestParcel);
    }

    @Override
    public final void notifyActivityCreated(IObjectWrapper iObjectWrapper, Bundle bundle, long j) throws RemoteException {
        // The Bundle sits between the activity wrapper and the timestamp
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper);
        ParcelUtil.writeParcelable(newRequestParcel, bundle);
        newRequestParcel.writeLong(j);
        transact(27, newRequestParcel);
    }

    @Override
    public final void getConditionalUserProperties(String str, String str2, IBundleReceiver iBundleReceiver) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        ParcelUtil.writeInterface(newRequestParcel, iBundleReceiver);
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
    public final void notifyActivityDestroyed(IObjectWrapper iObjectWrapper, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper);
        newRequestParcel.writeLong(j);
        transact(26, newRequestParcel);
    }

    @Override
    public final void getGmpAppId(IBundleReceiver iBundleReceiver) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iBundleReceiver);
        transact(19, newRequestParcel);
    }

    @Override
    public final void performAction(Bundle bundle, IBundleReceiver iBundleReceiver, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeParcelable(newRequestParcel, bundle);
        ParcelUtil.writeInterface(newRequestParcel, iBundleReceiver);
        newRequestParcel.writeLong(j);
        transact(32, newRequestParcel);
    }

    @Override
    public final void setCurrentScreenCallback(IObjectWrapper iObjectWrapper, IBundleReceiver iBundleReceiver, long j) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iObjectWrapper);
        ParcelUtil.writeInterface(newRequestParcel, iBundleReceiver);
        newRequestParcel.writeLong(j);
        transact(31, newRequestParcel);
    }

    @Override
    public final void getAppInstanceId(IBundleReceiver iBundleReceiver) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iBundleReceiver);
        transact(16, newRequestParcel);
    }

    @Override
    public final void getCurrentScreenName(IBundleReceiver iBundleReceiver) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelUtil.writeInterface(newRequestParcel, iBundleReceiver);
        transact(21, newRequestParcel);
    }
}
