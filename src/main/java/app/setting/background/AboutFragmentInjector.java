/*
 * Injection entry the component exposes for an AboutFragment; HiltAboutFragmentBase casts its
 * component to it.
 */
package app.setting.background;

import com.priberio.note.ui.setting.AboutFragment;

public interface AboutFragmentInjector {
    void injectAboutFragment(AboutFragment fragment);
}
