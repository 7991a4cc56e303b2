package app.ui.edit;

import com.priberio.note.ui.edit.SyncNoteServices;

/** Injects the dependencies of the {@link SyncNoteServices} service. */
public interface SyncNoteServicesInjector {
  /**
   * Called from the service's onCreate before super.onCreate.
   */
  void injectSyncNoteServices(SyncNoteServices syncNoteServices);
}
