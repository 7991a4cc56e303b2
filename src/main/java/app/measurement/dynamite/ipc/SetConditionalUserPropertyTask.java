/*
 * Passes name, origin and a Bundle to the service's setConditionalUserProperty. It holds no
 * receiver and overrides no clearCallback, so no future waits on its outcome. A RemoteException
 * from execute propagates to the code that runs the task.
 */
package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.RemoteException;

public final class SetConditionalUserPropertyTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final String name;
    public final String origin;
    public final Bundle bundle;

    public SetConditionalUserPropertyTask(MeasurementClient client, String name, String origin, Bundle bundle) {
        client.super(true);
        this.client = client;
        this.name = name;
        this.origin = origin;
        this.bundle = bundle;
    }

    @Override
    public final void execute() throws RemoteException {
        this.client.service.setConditionalUserProperty(this.name, this.origin, this.bundle);
    }
}
