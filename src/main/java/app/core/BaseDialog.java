package app.core;

import app.ui.edit.SyncNoteServicesInjector;

import b0.a.b.a_2;

/**
 * Aggregates the dialog-level injector contracts into one supertype.
 */
public abstract class BaseDialog implements SyncNoteServicesInjector, a_2 {
}
