/*
 * Application base class that owns the app's dependency component and injects the App instance at
 * startup. The manager builds that component through AppComponent's builder, seeded with the
 * application context. generatedComponent() hands out the component, and onCreate uses it to call
 * AppInstaller.inject.
 */
package app.core;

import androidx.multidex.MultiDexApplication;

import com.priberio.note.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ColorNoteApp extends MultiDexApplication implements GeneratedComponentManager<Object> {

    // Builds the application component lazily on first request
    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        public Object get() {
            // Runs only once, when the component is first requested through generatedComponent().
            AppComponent.Builder builder = AppComponent.builder();
            // ApplicationContextModule gives the component this Application as its context
            // binding.
            builder.module(new ApplicationContextModule(ColorNoteApp.this));
            return builder.build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.component.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate(), so injected fields are filled before the framework's
     * startup work. The casts throw ClassCastException if the component is not an AppInstaller or
     * if this object is not an App.
     */
    @Override
    public void onCreate() {
        ((AppInstaller) generatedComponent()).inject((App) this);
        super.onCreate();
    }
}
