package app.measurement.dynamite.ipc;

public abstract class MeasurementServiceStub extends BinderStub implements IMeasurementService {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected MeasurementServiceStub() {
        // Service stubs give BinderStub a null descriptor
        super(null);
    }
}
