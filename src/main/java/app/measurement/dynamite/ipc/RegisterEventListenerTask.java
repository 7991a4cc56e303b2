/*
 * Registers the BundleFuture with the service through registerEventListener. clearCallback stores
 * null in that future, so a thread blocked in waitForResult returns null.
 */
package app.measurement.dynamite.ipc;

import android.os.RemoteException;

public final class RegisterEventListenerTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final BundleFuture callback;

    public RegisterEventListenerTask(MeasurementClient client, BundleFuture callback) {
        client.super(true);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        this.client.service.registerEventListener(this.callback);
    }

    @Override
    public final void clearCallback() {
        this.callback.setResult(null);
    }
}
