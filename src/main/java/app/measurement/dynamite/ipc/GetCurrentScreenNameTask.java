/*
 * Sends getCurrentScreenName with the BundleFuture as the receiver the service answers through.
 * clearCallback sets null in that future, so a blocked waitForResult wakes with null.
 */
package app.measurement.dynamite.ipc;

import android.os.RemoteException;

public final class GetCurrentScreenNameTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final BundleFuture callback;

    public GetCurrentScreenNameTask(MeasurementClient client, BundleFuture callback) {
        client.super(true);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        this.client.service.getCurrentScreenName(this.callback);
    }

    @Override
    public final void clearCallback() {
        this.callback.setResult(null);
    }
}
