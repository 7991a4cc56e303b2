/*
 * Declares the one call through which a component injects dependencies into App.
 */
package app.core;

import com.priberio.note.App;

public interface AppInstaller {
    void inject(App application);
}
