package b0.a.a.c.d;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;

/** Hilt's ApplicationContextModule under its short name: the application and its context for the graph. */
@Module
public final class a_2 {
    private final Context applicationContext;

    public a_2(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return applicationContext;
    }

    @Provides
    Application provideApplication() {
        return (Application) applicationContext.getApplicationContext();
    }
}
