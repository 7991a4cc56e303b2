/*
 * Entry point that MainSingleActivityBase casts its activity component to before onCreate.
 */
package app.ui;

import com.priberio.note.ui.MainSingleActivity;

public interface MainSingleActivityInjector {

    void inject(MainSingleActivity mainSingleActivity);
}
