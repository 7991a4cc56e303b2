package app.measurement.dynamite.ipc;

import android.os.RemoteException;

import app.vendor.services.core.dynamic.ObjectWrapper;

public final class LogHealthDataTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final String message;
    public final Object data;

    public LogHealthDataTask(MeasurementClient measurementClient, String str, Object obj) {
        // The only task here built with false rather than true
        measurementClient.super(false);
        this.client = measurementClient;
        this.message = str;
        this.data = obj;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementService iMeasurementService = this.client.service;
        String str = this.message;
        ObjectWrapper<Object> objectWrapper = new ObjectWrapper<>(this.data);
        ObjectWrapper<Object> objectWrapper2 = new ObjectWrapper<>(null);
        // Only data carries a value; the last two wrappers hold null
        iMeasurementService.logHealthData(5, str, objectWrapper, objectWrapper2, new ObjectWrapper<>(null));
    }
}
