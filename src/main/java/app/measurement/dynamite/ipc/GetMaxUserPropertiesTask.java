/*
 * Calls getMaxUserProperties with the given name and the BundleFuture as receiver, and the answer
 * comes back through setResult. clearCallback stores null, so a thread waiting on the future wakes
 * with nothing.
 */
package app.measurement.dynamite.ipc;

import android.os.RemoteException;

public final class GetMaxUserPropertiesTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final String name;
    public final BundleFuture callback;

    public GetMaxUserPropertiesTask(MeasurementClient client, String name, BundleFuture callback) {
        client.super(true);
        this.client = client;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        this.client.service.getMaxUserProperties(this.name, this.callback);
    }

    @Override
    public final void clearCallback() {
        this.callback.setResult(null);
    }
}
