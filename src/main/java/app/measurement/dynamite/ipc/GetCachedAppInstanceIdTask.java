/*
 * Requests getCachedAppInstanceId from the client's service, with the answer going to the
 * BundleFuture. clearCallback stores null in the future, which wakes a waiting thread with no
 * answer.
 */
package app.measurement.dynamite.ipc;

import android.os.RemoteException;

public final class GetCachedAppInstanceIdTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final BundleFuture callback;

    public GetCachedAppInstanceIdTask(MeasurementClient client, BundleFuture callback) {
        client.super(true);
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        this.client.service.getCachedAppInstanceId(this.callback);
    }

    @Override
    public final void clearCallback() {
        this.callback.setResult(null);
    }
}
