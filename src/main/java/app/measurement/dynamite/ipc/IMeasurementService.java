package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.vendor.services.core.dynamic.IObjectWrapper;

/**
 * Binder interface to the measurement service. Methods that take an IBundleReceiver send their
 * answer back through that receiver, not through a return value. Every call can throw
 * RemoteException when the binder call fails, and MeasurementServiceProxy writes the arguments in
 * the order they are declared here
 */
public interface IMeasurementService extends IInterface {
    void getAppInstanceId(IBundleReceiver iBundleReceiver) throws RemoteException;

    void getCachedAppInstanceId(IBundleReceiver iBundleReceiver) throws RemoteException;

    void getConditionalUserProperties(String str, String str2, IBundleReceiver iBundleReceiver) throws RemoteException;

    void getCurrentScreenName(IBundleReceiver iBundleReceiver) throws RemoteException;

    void getGmpAppId(IBundleReceiver iBundleReceiver) throws RemoteException;

    void getMaxUserProperties(String str, IBundleReceiver iBundleReceiver) throws RemoteException;

    void getUserProperties(String str, String str2, boolean z, IBundleReceiver iBundleReceiver) throws RemoteException;

    void initialize(IObjectWrapper iObjectWrapper, InitParams initParams, long j) throws RemoteException;

    void logEvent(String str, String str2, IObjectWrapper iObjectWrapper, boolean z, long j) throws RemoteException;

    void logEventWithOptions(String str, String str2, Bundle bundle, boolean z, boolean z2, long j) throws RemoteException;

    /**
     * The only call with an int first and three wrappers; it takes no timestamp
     */
    void logHealthData(int i, String str, IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3) throws RemoteException;

    void notifyActivityCreated(IObjectWrapper iObjectWrapper, Bundle bundle, long j) throws RemoteException;

    void notifyActivityDestroyed(IObjectWrapper iObjectWrapper, long j) throws RemoteException;

    void notifyActivityPaused(IObjectWrapper iObjectWrapper, long j) throws RemoteException;

    void notifyActivityResumed(IObjectWrapper iObjectWrapper, long j) throws RemoteException;

    void notifyActivityStarted(IObjectWrapper iObjectWrapper, long j) throws RemoteException;

    void notifyActivityStopped(IObjectWrapper iObjectWrapper, long j) throws RemoteException;

    /**
     * The request goes as a Bundle and its answer comes back through the receiver
     */
    void performAction(Bundle bundle, IBundleReceiver iBundleReceiver, long j) throws RemoteException;

    void registerEventListener(IBundleReceiver iBundleReceiver) throws RemoteException;

    void setConditionalUserProperty(String str, String str2, Bundle bundle) throws RemoteException;

    void setCurrentScreen(IObjectWrapper iObjectWrapper, String str, String str2, long j) throws RemoteException;

    void setCurrentScreenCallback(IObjectWrapper iObjectWrapper, IBundleReceiver iBundleReceiver, long j) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, long j) throws RemoteException;

    void setSessionTimeout(String str, long j) throws RemoteException;

    void setUserId(String str, long j) throws RemoteException;
}
