package app.ui.edit;

import com.priberio.note.ui.edit.EditorFragment;

/** Injects the dependencies of an {@link EditorFragment}. */
public interface EditorFragmentInjector {
  /**
   * Called once per fragment instance, before its injected members are read.
   */
  void injectEditorFragment(EditorFragment editorFragment);
}
