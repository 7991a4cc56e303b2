/*
 * Sends the user id to setUserId with the task's elapsedTimestamp, the same stamp
 * SetSessionTimeoutTask uses. It holds no receiver, so no answer comes back.
 */
package app.measurement.dynamite.ipc;

import android.os.RemoteException;

public final class SetUserIdTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final String userId;

    public SetUserIdTask(MeasurementClient client, String userId) {
        client.super(true);
        this.client = client;
        this.userId = userId;
    }

    @Override
    public final void execute() throws RemoteException {
        this.client.service.setUserId(this.userId, this.elapsedTimestamp);
    }
}
