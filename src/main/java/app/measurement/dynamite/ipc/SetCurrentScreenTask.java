package app.measurement.dynamite.ipc;

import android.app.Activity;
import android.os.RemoteException;

import app.vendor.services.core.dynamic.ObjectWrapper;

/**
 * Reports the activity with its screen and class name. The activity goes as an ObjectWrapper, not
 * as data
 */
public final class SetCurrentScreenTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final Activity activity;
    public final String screenName;
    public final String className;

    public SetCurrentScreenTask(MeasurementClient measurementClient, Activity activity2, String str, String str2) {
        measurementClient.super(true);
        this.client = measurementClient;
        this.activity = activity2;
        this.screenName = str;
        this.className = str2;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementService iMeasurementService = this.client.service;
        ObjectWrapper<Activity> objectWrapper = new ObjectWrapper<>(this.activity);
        String str = this.screenName;
        String str2 = this.className;
        // Sends timestamp, where the session timeout and user id tasks send elapsedTimestamp
        long j = this.timestamp;
        iMeasurementService.setCurrentScreen(objectWrapper, str, str2, j);
    }
}
