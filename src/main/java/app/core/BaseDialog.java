/*
 * Component type joining the sync-service injector with Hilt's GeneratedComponent marker, with no
 * members of its own.
 */
package app.core;

import app.ui.edit.SyncNoteServicesInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseDialog implements SyncNoteServicesInjector, GeneratedComponent {
}
