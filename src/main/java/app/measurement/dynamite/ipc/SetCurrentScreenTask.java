/*
 * Reports the current screen for an activity by sending the activity, a screen name and a class
 * name to setCurrentScreen with the task's timestamp. No receiver is involved, so nothing waits on
 * an answer.
 */
package app.measurement.dynamite.ipc;

import android.app.Activity;
import android.os.RemoteException;

import app.vendor.services.core.dynamic.ObjectWrapper;

public final class SetCurrentScreenTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final Activity activity;
    public final String screenName;
    public final String className;

    public SetCurrentScreenTask(MeasurementClient client, Activity activity2, String screenName, String className) {
        client.super(true);
        this.client = client;
        this.activity = activity2;
        this.screenName = screenName;
        this.className = className;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementService iMeasurementService = this.client.service;
        // Wrapping lets the Activity cross the binder as an IObjectWrapper, written ahead of the
        // two strings as the proxy expects.
        ObjectWrapper<Activity> objectWrapper = new ObjectWrapper<>(this.activity);
        iMeasurementService.setCurrentScreen(objectWrapper, this.screenName, this.className, this.timestamp);
    }
}
