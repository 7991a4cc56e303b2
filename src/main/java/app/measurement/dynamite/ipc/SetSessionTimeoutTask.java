/*
 * Passes the timeout string to setSessionTimeout, stamped with the task's elapsedTimestamp rather
 * than the timestamp field that PerformActionTask and SetCurrentScreenTask send.
 */
package app.measurement.dynamite.ipc;

import android.os.RemoteException;

public final class SetSessionTimeoutTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final String value;

    public SetSessionTimeoutTask(MeasurementClient client, String value) {
        client.super(true);
        this.client = client;
        this.value = value;
    }

    @Override
    public final void execute() throws RemoteException {
        this.client.service.setSessionTimeout(this.value, this.elapsedTimestamp);
    }
}
