package app.ui;

import a0.b.c.h;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import app.core.CoroutineUtilsKt;

import com.priberio.note.ui.MainSingleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;

/**
 * Activity base that lazily owns one component manager and injects the activity before the
 * superclass onCreate runs.
 */
public abstract class MainSingleActivityBase extends h
    implements b0.a.b.b {

    // Holds the generated ComponentManager
    public volatile b0.a.a.c.c.a_2 componentManager;

    // Guards the lazy creation of the ComponentManager.
    public final Object componentManagerLock = new Object();

    /**
     * This is the source of truth for the ComponentManager, ensuring that there is only one instance
     * per Activity instance.
     */
    @Override
    public final Object e() {
        if (componentManager == null) {
            // Prevent different threads from creating different ComponentManagers.
            synchronized (componentManagerLock) {
                // Double-check that ComponentManager was not created by another thread
                if (componentManager == null) {
                    componentManager = new b0.a.a.c.c.a_2(this);
                }
            }
        }
        // The manager is created once per activity instance, but its e() result is what callers
        // cast to the injector.
        return componentManager.e();
    }

    /** @return Hilt's view model factory, or the default one */
    @Override
    public ViewModelProvider.Factory n() {
        // Asks the activity entry point for a view model factory; a null result falls back to the
        // superclass default below.
        ViewModelProvider.Factory factory = CoroutineUtilsKt.getActivityFactory(CoroutineUtilsKt.getEntryPoint(this, ActivityEntryPoint.class).getActivityViewModelFactory());
        if (factory != null) {
            return factory;
        }
        return super.n();
    }

    /**
     * Injection must happen before super.onCreate, because that call can restore fragments that
     * expect injected members to be ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainSingleActivityInjector) e()).inject((MainSingleActivity) this);
        super.onCreate(savedInstanceState);
    }
}
