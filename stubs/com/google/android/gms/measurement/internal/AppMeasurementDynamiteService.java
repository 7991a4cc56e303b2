// Stand-in for the measurement service in Play services' measurement dynamite module (Play services
// is not rebuilt): the Binder that DynamiteModule instantiates for the measurement client. It reads
// the client's calls through MeasurementServiceStub (the codes and parcel order MeasurementServiceProxy
// writes), keeps in memory what it is told (the init parameters, user id, screen, session timeout,
// conditional user properties) and answers the queries from that through each call's bundle receiver,
// under the key "r" (user properties as a plain Bundle). Calls no task of the client makes keep nothing.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import app.measurement.dynamite.ipc.IBundleReceiver;
import app.measurement.dynamite.ipc.InitParams;
import app.measurement.dynamite.ipc.MeasurementServiceStub;
import app.vendor.services.core.dynamic.IObjectWrapper;

public final class AppMeasurementDynamiteService extends MeasurementServiceStub {
    // How many user properties an app may keep
    private static final int MAX_USER_PROPERTIES = 25;

    private InitParams params;
    private String appInstanceId;
    private String userId;
    private String screenName;
    private String screenClass;
    private String sessionTimeout;
    // Each kept property is its Bundle with "name" and "origin" added
    private final ArrayList<Bundle> properties = new ArrayList<>();
    private IBundleReceiver eventListener;

    private static Bundle answer(Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof String) {
            bundle.putString("r", (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt("r", (Integer) value);
        } else if (value instanceof ArrayList) {
            bundle.putParcelableArrayList("r", (ArrayList<Bundle>) value);
        } else {
            bundle.putBundle("r", (Bundle) value);
        }
        return bundle;
    }

    /**
     * The app instance id is made here, from the package name, so the same app always gets the same id
     */
    @Override
    public void initialize(IObjectWrapper context, InitParams initParams, long timestamp) {
        this.params = initParams;
        this.appInstanceId = UUID.nameUUIDFromBytes(String.valueOf(initParams.packageName).getBytes()).toString();
    }

    @Override
    public void setUserId(String id, long elapsedTimestamp) {
        this.userId = id;
    }

    /**
     * A screen with no class name takes the activity's; the event listener hears of each screen
     */
    @Override
    public void setCurrentScreen(IObjectWrapper activity, String name, String className, long timestamp) throws RemoteException {
        this.screenName = name;
        this.screenClass = className != null ? className
                : ObjectWrapper.unwrap(activity).getClass().getSimpleName();
        if (this.eventListener != null) {
            this.eventListener.setResult(answer(name + " (" + this.screenClass + ")"));
        }
    }

    @Override
    public void setSessionTimeout(String value, long elapsedTimestamp) {
        this.sessionTimeout = value;
    }

    /**
     * A property set again under the same name and origin replaces the one kept
     */
    @Override
    public void setConditionalUserProperty(String name, String origin, Bundle bundle) {
        getMatching(name, origin).forEach(this.properties::remove);
        Bundle kept = new Bundle(bundle);
        kept.putString("name", name);
        kept.putString("origin", origin);
        this.properties.add(kept);
    }

    private ArrayList<Bundle> getMatching(String name, String origin) {
        ArrayList<Bundle> list = new ArrayList<>();
        for (Bundle property : this.properties) {
            if (Objects.equals(property.getString("name"), name) && Objects.equals(property.getString("origin"), origin)) {
                list.add(property);
            }
        }
        return list;
    }

    @Override
    public void getConditionalUserProperties(String name, String origin, IBundleReceiver receiver) throws RemoteException {
        receiver.setResult(answer(getMatching(name, origin)));
    }

    /**
     * The values of the properties from origin whose names start with name (all with a null name);
     * with includeInternal also the user id, under the internal name "_id"
     */
    @Override
    public void getUserProperties(String name, String origin, boolean includeInternal, IBundleReceiver receiver) throws RemoteException {
        Bundle values = new Bundle();
        for (Bundle property : this.properties) {
            String propertyName = property.getString("name");
            if (Objects.equals(property.getString("origin"), origin) && (name == null || propertyName.startsWith(name))) {
                values.putString(propertyName, property.getString("value"));
            }
        }
        if (includeInternal && this.userId != null) {
            values.putString("_id", this.userId);
        }
        receiver.setResult(values);
    }

    @Override
    public void getMaxUserProperties(String name, IBundleReceiver receiver) throws RemoteException {
        receiver.setResult(answer(MAX_USER_PROPERTIES));
    }

    @Override
    public void getAppInstanceId(IBundleReceiver receiver) throws RemoteException {
        receiver.setResult(answer(this.appInstanceId));
    }

    @Override
    public void getCachedAppInstanceId(IBundleReceiver receiver) throws RemoteException {
        receiver.setResult(answer(this.appInstanceId));
    }

    /**
     * The GMP app id is the app name sent with initialize
     */
    @Override
    public void getGmpAppId(IBundleReceiver receiver) throws RemoteException {
        receiver.setResult(answer(this.params == null ? null : this.params.appName));
    }

    @Override
    public void getCurrentScreenName(IBundleReceiver receiver) throws RemoteException {
        receiver.setResult(answer(this.screenName));
    }

    /**
     * The listener hears of each screen set from now on
     */
    @Override
    public void registerEventListener(IBundleReceiver receiver) {
        this.eventListener = receiver;
    }

    /**
     * The one action served is "session": it answers the kept session timeout and user id
     */
    @Override
    public void performAction(Bundle request, IBundleReceiver receiver, long timestamp) throws RemoteException {
        Bundle result = new Bundle();
        if ("session".equals(request.getString("action"))) {
            result.putString("timeout", this.sessionTimeout);
            result.putString("userId", this.userId);
        }
        receiver.setResult(answer(result));
    }

    @Override
    public void logHealthData(int type, String message, IObjectWrapper data, IObjectWrapper unused, IObjectWrapper unused2) {
        Log.w("AppMeasurementService", "Health report " + type + ": " + message);
    }

    /**
     * Events are dropped here, where the real service records them for upload.
     */
    @Override
    public void logEvent(String origin, String name, IObjectWrapper value, boolean z, long timestamp) {
    }

    /**
     * Dropped as well, bundle and all.
     */
    @Override
    public void logEventWithOptions(String origin, String name, Bundle bundle, boolean z, boolean z2, long timestamp) {
    }

    @Override
    public void notifyActivityCreated(IObjectWrapper activity, Bundle bundle, long timestamp) {
    }

    @Override
    public void notifyActivityDestroyed(IObjectWrapper activity, long timestamp) {
    }

    @Override
    public void notifyActivityPaused(IObjectWrapper activity, long timestamp) {
    }

    @Override
    public void notifyActivityResumed(IObjectWrapper activity, long timestamp) {
    }

    @Override
    public void notifyActivityStarted(IObjectWrapper activity, long timestamp) {
    }

    @Override
    public void notifyActivityStopped(IObjectWrapper activity, long timestamp) {
    }

    @Override
    public void setCurrentScreenCallback(IObjectWrapper activity, IBundleReceiver receiver, long timestamp) {
    }

    /**
     * Dropped here; the real service adds these parameters to the events logged after.
     */
    @Override
    public void setDefaultEventParameters(Bundle bundle, long timestamp) {
    }
}
