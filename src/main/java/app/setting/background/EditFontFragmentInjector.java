/*
 * Injection entry the component exposes for an EditFontFragment; HiltEditFontFragmentBase casts
 * its component to it.
 */
package app.setting.background;

import com.priberio.note.ui.setting.EditFontFragment;

public interface EditFontFragmentInjector {
    void injectEditFontFragment(EditFontFragment fragment);
}
