/*
 * Calls the client can make on the measurement service across a binder. MeasurementServiceProxy
 * encodes each call into one transaction, and MeasurementServiceStub decodes them on the serving
 * side. No method returns a value. The getters, performAction, registerEventListener and
 * setCurrentScreenCallback take an IBundleReceiver that the service answers through. Objects such
 * as an activity or a context cross as IObjectWrapper binders.
 */
package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.vendor.services.core.dynamic.IObjectWrapper;

public interface IMeasurementService extends IInterface {
    /**
     * The transaction's reply carries no answer, only a possible exception. The Bundle arrives
     * later through callback's setResult.
     */
    void getAppInstanceId(IBundleReceiver callback) throws RemoteException;

    void getCachedAppInstanceId(IBundleReceiver callback) throws RemoteException;

    void getConditionalUserProperties(String name, String origin, IBundleReceiver callback) throws RemoteException;

    void getCurrentScreenName(IBundleReceiver callback) throws RemoteException;

    void getGmpAppId(IBundleReceiver callback) throws RemoteException;

    void getMaxUserProperties(String name, IBundleReceiver callback) throws RemoteException;

    void getUserProperties(String name, String origin, boolean includeInternal, IBundleReceiver callback) throws RemoteException;

    /**
     * InitializeTask calls this with the Context wrapped in an ObjectWrapper.
     */
    void initialize(IObjectWrapper context, InitParams initParams, long timestamp) throws RemoteException;

    void logEvent(String str, String str2, IObjectWrapper iObjectWrapper, boolean z, long timestamp) throws RemoteException;

    void logEventWithOptions(String str, String str2, Bundle bundle, boolean z, boolean z2, long timestamp) throws RemoteException;

    void logHealthData(int i, String str, IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3) throws RemoteException;

    /**
     * The six notifyActivity calls pass the activity as a wrapper with a timestamp, under proxy
     * codes 25 to 30. Only the created call also carries a Bundle.
     */
    void notifyActivityCreated(IObjectWrapper activity, Bundle bundle, long timestamp) throws RemoteException;

    void notifyActivityDestroyed(IObjectWrapper activity, long timestamp) throws RemoteException;

    void notifyActivityPaused(IObjectWrapper activity, long timestamp) throws RemoteException;

    void notifyActivityResumed(IObjectWrapper activity, long timestamp) throws RemoteException;

    void notifyActivityStarted(IObjectWrapper activity, long timestamp) throws RemoteException;

    void notifyActivityStopped(IObjectWrapper activity, long timestamp) throws RemoteException;

    void performAction(Bundle params, IBundleReceiver callback, long timestamp) throws RemoteException;

    void registerEventListener(IBundleReceiver callback) throws RemoteException;

    void setConditionalUserProperty(String name, String origin, Bundle bundle) throws RemoteException;

    void setCurrentScreen(IObjectWrapper activity, String screenName, String className, long timestamp) throws RemoteException;

    void setCurrentScreenCallback(IObjectWrapper activity, IBundleReceiver callback, long timestamp) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, long timestamp) throws RemoteException;

    /**
     * The timeout travels as a String, not a number. SetSessionTimeoutTask and SetUserIdTask pass
     * the task's elapsedTimestamp here.
     */
    void setSessionTimeout(String value, long timestamp) throws RemoteException;

    void setUserId(String userId, long timestamp) throws RemoteException;
}
