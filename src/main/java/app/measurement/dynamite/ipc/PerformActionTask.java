/*
 * Sends performAction with the params Bundle, the BundleFuture as receiver and the task's
 * timestamp. clearCallback completes the future with null, so a thread in waitForResult wakes
 * without an answer.
 */
package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.RemoteException;

public final class PerformActionTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final Bundle params;
    public final BundleFuture callback;

    public PerformActionTask(MeasurementClient client, Bundle params, BundleFuture callback) {
        client.super(true);
        this.client = client;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        this.client.service.performAction(this.params, this.callback, this.timestamp);
    }

    @Override
    public final void clearCallback() {
        this.callback.setResult(null);
    }
}
