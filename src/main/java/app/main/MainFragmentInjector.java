/*
 * Declares the injection entry point the fragment component must offer for MainFragment.
 */
package app.main;

import com.priberio.note.ui.main.MainFragment;

public interface MainFragmentInjector {
    void inject(MainFragment mainFragment);
}
