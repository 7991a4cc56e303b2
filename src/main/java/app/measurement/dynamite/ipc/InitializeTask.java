package app.measurement.dynamite.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.vendor.services.core.dynamic.ObjectWrapper;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;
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

    public InitializeTask(MeasurementClient client, String str, String str2, Context context2, Bundle bundle) {
        client.super(true);
        this.client = client;
        this.name = str;
        this.origin = str2;
        this.context = context2;
        this.extras = bundle;
    }

    @Override
    public final void execute() {
        String str;
        String str2;
        try {
            MeasurementClient measurementClient = this.client;
            new ArrayList<>();
            Objects.requireNonNull(measurementClient);
            String str4 = null;
            // Package name, name and origin go to the service only when checkNameAndOrigin accepts
            // them; otherwise all three are sent as null
            if (MeasurementClient.checkNameAndOrigin(this.name, this.origin)) {
                String str5 = this.origin;
                String str6 = this.name;
                str = this.client.packageName;
                str4 = str6;
                str2 = str5;
            } else {
                str2 = null;
                str = null;
            }
            MeasurementClient.ensureLoaded(this.context);
            // str4 is non-null only when the check passed, so checkService holds when preferLocal
            // is set or name and origin were accepted
            boolean checkService = MeasurementClient.preferLocal || str4 != null;
            MeasurementClient measurementClient2 = this.client;
            measurementClient2.service = measurementClient2.connect(this.context, checkService);
            // With no service nothing is initialized; the task logs and returns without calling
            // initialize
            if (this.client.service == null) {
                Log.w(this.client.packageName, "Failed to connect to measurement client.");
                return;
            }
            // Choose the module version reported to the service
            boolean z = true;
            int a = DynamiteModule.getLocalVersion(this.context, "com.google.android.gms.measurement.dynamite");
            int b = DynamiteModule.getRemoteVersion(this.context, "com.google.android.gms.measurement.dynamite");
            // With checkService, the larger of a and b is sent, and the flag is true only when a
            // is larger: a=5, b=3 sends 5 and true; a=3, b=5 sends 5 and false. Otherwise a
            // positive a is sent with true; when a is 0 or less, b is kept and the flag is false
            if (checkService) {
                int max = Math.max(a, b);
                if (b >= a) {
                    z = false;
                }
                b = max;
            } else {
                if (a <= 0) {
                    z = false;
                }
                if (a > 0) {
                    b = a;
                }
            }
            InitParams initParams = new InitParams(18202L, b, z, str, str4, str2, this.extras);
            IMeasurementService iMeasurementService = this.client.service;
            ObjectWrapper<Context> objectWrapper = new ObjectWrapper<>(this.context);
            long j = this.timestamp;
            iMeasurementService.initialize(objectWrapper, initParams, j);
        } catch (RemoteException e) {
            this.client.handleException(e, true, false);
        }
    }
}
