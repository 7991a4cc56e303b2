package app.measurement.dynamite.ipc;

public abstract class BundleReceiverStub extends BinderStub implements IBundleReceiver {
    public BundleReceiverStub() {
        // Calls the service makes on this receiver are checked against this descriptor
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }
}
