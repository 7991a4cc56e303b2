/*
 * Requests user properties filtered by name and origin, with includeInternal chosen by the caller.
 * The BundleFuture receives the result. clearCallback completes it with null, so waitForResult
 * stops blocking.
 */
package app.measurement.dynamite.ipc;

import android.os.RemoteException;

public final class GetUserPropertiesTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final String name;
    public final String origin;
    public final boolean includeInternal;
    public final BundleFuture callback;

    public GetUserPropertiesTask(MeasurementClient client, String name, String origin, boolean includeInternal, BundleFuture callback) {
        client.super(true);
        this.client = client;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        // includeInternal crosses the binder as an int, 1 for true and 0 for false, which the stub
        // turns back into a boolean with readInt() != 0.
        this.client.service.getUserProperties(this.name, this.origin, this.includeInternal, this.callback);
    }

    @Override
    public final void clearCallback() {
        this.callback.setResult(null);
    }
}
