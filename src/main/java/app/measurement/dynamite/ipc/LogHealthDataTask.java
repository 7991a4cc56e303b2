/*
 * Forwards a message and an arbitrary object to the service's logHealthData. The object is wrapped
 * in an ObjectWrapper so that it crosses as a binder.
 */
package app.measurement.dynamite.ipc;

import android.os.RemoteException;

import app.vendor.services.core.dynamic.ObjectWrapper;

public final class LogHealthDataTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final String message;
    public final Object data;

    public LogHealthDataTask(MeasurementClient client, String message, Object data) {
        // Unlike the other tasks here, this one is built with false.
        client.super(false);
        this.client = client;
        this.message = message;
        this.data = data;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementService iMeasurementService = this.client.service;
        ObjectWrapper<Object> objectWrapper = new ObjectWrapper<>(this.data);
        ObjectWrapper<Object> objectWrapper2 = new ObjectWrapper<>(null);
        // The second and third wrappers hold null, and no timestamp is sent.
        iMeasurementService.logHealthData(5, this.message, objectWrapper, objectWrapper2, new ObjectWrapper<>(null));
    }
}
