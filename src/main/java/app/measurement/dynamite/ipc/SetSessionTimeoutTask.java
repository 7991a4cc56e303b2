package app.measurement.dynamite.ipc;

import android.os.RemoteException;

public final class SetSessionTimeoutTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final String value;

    public SetSessionTimeoutTask(MeasurementClient measurementClient, String str) {
        measurementClient.super(true);
        this.client = measurementClient;
        this.value = str;
    }

    @Override
    public final void execute() throws RemoteException {
        // The timeout travels as a string, paired with elapsedTimestamp rather than timestamp
        this.client.service.setSessionTimeout(this.value, this.elapsedTimestamp);
    }
}
