/*
 * Injection entry the component exposes for a PolicyFragment; HiltPolicyFragmentBase casts its
 * component to it.
 */
package app.setting.background;

import com.priberio.note.ui.setting.PolicyFragment;

public interface PolicyFragmentInjector {
    void injectPolicyFragment(PolicyFragment fragment);
}
