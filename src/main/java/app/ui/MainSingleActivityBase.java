package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import app.core.CoreUtilsKt;

import com.priberio.note.ui.MainSingleActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Activity base that lazily owns one component manager and injects the activity before the
 * superclass onCreate runs.
 */
public abstract class MainSingleActivityBase extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

    // Holds the generated ComponentManager
    public volatile ActivityComponentManager componentManager;

    // Guards the lazy creation of the ComponentManager.
    public final Object componentManagerLock = new Object();

    /**
     * This is the source of truth for the ComponentManager, ensuring that there is only one instance
     * per Activity instance.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Prevent different threads from creating different ComponentManagers.
            synchronized (componentManagerLock) {
                // Double-check that ComponentManager was not created by another thread
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // The manager is created once per activity instance, but its generatedComponent() result is what callers
        // cast to the injector.
        return componentManager.generatedComponent();
    }

    /** @return Hilt's view model factory, or the default one */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Asks the activity entry point for a view model factory; a null result falls back to the
        // superclass default below.
        ViewModelProvider.Factory factory = CoreUtilsKt.getActivityFactory(EntryPoints.get(this, ActivityEntryPoint.class).getActivityViewModelFactory());
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection must happen before super.onCreate, because that call can restore fragments that
     * expect injected members to be ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainSingleActivityInjector) generatedComponent()).inject((MainSingleActivity) this);
        super.onCreate(savedInstanceState);
    }
}
