/*
 * Injection entry the component exposes for an AppSettingFragment; HiltAppSettingFragmentBase
 * casts its component to it.
 */
package app.setting.background;

import com.priberio.note.ui.setting.AppSettingFragment;

public interface AppSettingFragmentInjector {
    void injectAppSettingFragment(AppSettingFragment fragment);
}
