/*
 * Base for WidgetActivity that ties it to a Hilt activity component. The component is built lazily
 * on first use, and injection happens at the start of onCreate. The default view-model factory
 * comes from Hilt through CoreUtilsKt.getActivityFactory.
 */
package app.widget.background;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.core.CoreUtilsKt;

import com.priberio.note.ui.widget.WidgetActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltWidgetActivityBase extends AppCompatActivity implements GeneratedComponentManager {
   /**
    * Created once under componentLock with double-checked locking; volatile makes the unlocked
    * first read see a fully built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = CoreUtilsKt.getActivityFactory(
            EntryPoints.get(this, ActivityEntryPoint.class).getActivityViewModelFactory());
      // Falls back to the superclass factory when the helper returns null.
      if (factory != null) {
         return factory;
      }
      return super.getDefaultViewModelProviderFactory();
   }

   /**
    * Injecting before super.onCreate means injected members are already set while the superclass
    * restores state and fragments from savedInstanceState.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      ((WidgetActivityInjector) this.generatedComponent()).injectWidgetActivity((WidgetActivity) this);
      super.onCreate(savedInstanceState);
   }
}
