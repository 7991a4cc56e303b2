/*
 * Base class for the SyncNoteServices service that builds its service component lazily through
 * ServiceComponentManager and injects the subclass when the service is created.
 */
package app.ui.edit;

import android.app.Service;

import com.priberio.note.ui.edit.SyncNoteServices;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSyncNoteService extends Service implements GeneratedComponentManager {

  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Injection happens before the platform onCreate, so a subclass override sees injected fields
   * once its call to super.onCreate returns.
   */
  @Override
  public void onCreate() {
    ((SyncNoteServicesInjector) generatedComponent()).injectSyncNoteServices((SyncNoteServices) this);
    super.onCreate();
  }
}
