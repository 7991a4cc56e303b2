package app.measurement.dynamite.ipc;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Client of the measurement service in Play services' measurement module. Tasks run one at a time
 * on the client's own thread, in the order they are posted: InitializeTask connects, the tasks
 * after it call service
 */
public final class MeasurementClient {
    public static final String MODULE = "com.google.android.gms.measurement.dynamite";
    public static boolean preferLocal;
    /**
     * Read and set only inside ensureLoaded, under the class lock.
     */
    private static boolean loaded;
    public final String packageName;
    /**
     * One thread runs tasks in posting order, so tasks posted after InitializeTask run after it
     * connects.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public IMeasurementService service;

    /**
     * packageName goes to the service with initialize and tags this client's log lines
     */
    public MeasurementClient(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Name and origin go to the service only as a pair
     */
    public static boolean checkNameAndOrigin(String name, String origin) {
        return name != null && origin != null;
    }

    /**
     * Looks once whether the app carries the module itself; then connect weighs it against the one
     * Play services has
     */
    public static synchronized void ensureLoaded(Context context) {
        if (!loaded) {
            // A local version above 0 means the app's own APK carries the module.
            preferLocal = DynamiteModule.getLocalVersion(context, MODULE) > 0;
            loaded = true;
        }
    }

    /**
     * Loads the module, the higher of the app's and Play services' versions with highest, else the
     * app's when it has one, and speaks to its service over binder. Null when no module loads
     */
    public IMeasurementService connect(Context context, boolean highest) {
        try {
            // PREFER_HIGHEST_OR_LOCAL_VERSION takes the newer of the local and remote modules.
            // PREFER_LOCAL takes the local one when present, else the remote one.
            DynamiteModule module = DynamiteModule.load(context, highest ? DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION : DynamiteModule.PREFER_LOCAL, MODULE);
            return new MeasurementServiceProxy(module.instantiate("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
        } catch (DynamiteModule.LoadingException e) {
            // Fatal, since without a module this client has no service to call.
            handleException(e, true, false);
            return null;
        }
    }

    public void post(ClientTask task) {
        this.executor.execute(task);
    }

    /**
     * Logs e, as an error when the client cannot work on (fatal); with report the service is told
     * too, by a task that reports nothing of its own failure
     */
    public void handleException(Exception e, boolean fatal, boolean report) {
        if (fatal) {
            Log.e(this.packageName, "Measurement client failed", e);
        } else {
            Log.w(this.packageName, "Measurement call failed", e);
        }
        if (report) {
            // Posted, not run here, so it queues behind the task now running on the same thread.
            post(new LogHealthDataTask(this, "Error with data collection. Data lost.", e));
        }
    }

    /**
     * One call to the service. Both timestamps are taken when the task is made, not when it runs
     */
    public abstract class ClientTask implements Runnable {
        /**
         * Taken at construction, so a queued task keeps the time it was posted, not the time it
         * ran.
         */
        public final long timestamp = System.currentTimeMillis();
        public final long elapsedTimestamp = SystemClock.elapsedRealtime();
        public final boolean reportErrors;

        public ClientTask(boolean reportErrors) {
            this.reportErrors = reportErrors;
        }

        public abstract void execute() throws RemoteException;

        /**
         * Releases whoever waits on this task's answer when the call failed
         */
        public void clearCallback() {
        }

        @Override
        public final void run() {
            try {
                execute();
            } catch (Exception e) {
                handleException(e, false, this.reportErrors);
                clearCallback();
            }
        }
    }
}
