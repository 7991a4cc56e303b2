package app.measurement.dynamite.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.vendor.services.core.dynamic.ObjectWrapper;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Objects;

/**
 * Opens the service connection, then sends initialize with a module version, a flag and the
 * identifying strings
 */
public final class InitializeTask extends MeasurementClient.ClientTask {
    public final MeasurementClient client;
    public final String name;
    public final String origin;
    public final Context context;
    public final Bundle extras;

    public InitializeTask(MeasurementClient client, String name, String origin, Context context, Bundle extras) {
        client.super(true);
        this.client = client;
        this.name = name;
        this.origin = origin;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public final void execute() {
        String packageName;
        String sentOrigin;
        try {
            MeasurementClient measurementClient = this.client;
            Objects.requireNonNull(measurementClient);
            String sentName = null;
            // Package name, name and origin go to the service only when checkNameAndOrigin accepts
            // them; otherwise all three are sent as null
            if (MeasurementClient.checkNameAndOrigin(this.name, this.origin)) {
                packageName = this.client.packageName;
                sentName = this.name;
                sentOrigin = this.origin;
            } else {
                sentOrigin = null;
                packageName = null;
            }
            MeasurementClient.ensureLoaded(this.context);
            // sentName is non-null only when the check passed, so checkService holds when preferLocal
            // is set or name and origin were accepted
            boolean checkService = MeasurementClient.preferLocal || sentName != null;
            this.client.service = this.client.connect(this.context, checkService);
            // With no service nothing is initialized; the task logs and returns without calling
            // initialize
            if (this.client.service == null) {
                Log.w(this.client.packageName, "Failed to connect to measurement client.");
                return;
            }
            // Choose the module version reported to the service
            boolean localIsNewer = true;
            int localVersion = DynamiteModule.getLocalVersion(this.context, MeasurementClient.MODULE);
            int version = DynamiteModule.getRemoteVersion(this.context, MeasurementClient.MODULE);
            // With checkService, the larger of the local and remote versions is sent, and the flag is true only when
            // the local one is larger: local 5, remote 3 sends 5 and true; local 3, remote 5 sends 5 and false. Otherwise
            // a positive local version is sent with true; when it is 0 or less, the remote one is kept and the flag is false
            if (checkService) {
                int max = Math.max(localVersion, version);
                if (version >= localVersion) {
                    localIsNewer = false;
                }
                version = max;
            } else {
                if (localVersion <= 0) {
                    localIsNewer = false;
                }
                if (localVersion > 0) {
                    version = localVersion;
                }
            }
            InitParams initParams = new InitParams(18202L, version, localIsNewer, packageName, sentName, sentOrigin, this.extras);
            IMeasurementService iMeasurementService = this.client.service;
            ObjectWrapper<Context> objectWrapper = new ObjectWrapper<>(this.context);
            iMeasurementService.initialize(objectWrapper, initParams, this.timestamp);
        } catch (RemoteException e) {
            this.client.handleException(e, true, false);
        }
    }
}
