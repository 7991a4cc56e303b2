/*
 * Asks the service for conditional user properties that match the name and origin, with results
 * going to the BundleFuture receiver. clearCallback completes the future with null, so
 * waitForResult returns without a Bundle.
 */
package app.measurement.dynamite.ipc;

import android.os.RemoteException;

public final class GetConditionalUserPropertiesTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final String name;
    public final String origin;
    public final BundleFuture callback;

    public GetConditionalUserPropertiesTask(MeasurementClient client, String name, String origin, BundleFuture callback) {
        client.super(true);
        this.client = client;
        this.name = name;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        // Name and origin go in this order, which is also the order the proxy writes them under
        // code 10.
        this.client.service.getConditionalUserProperties(this.name, this.origin, this.callback);
    }

    @Override
    public final void clearCallback() {
        this.callback.setResult(null);
    }
}
