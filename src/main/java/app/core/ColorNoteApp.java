package app.core;

import b0.a.a.c.d.a_2;

import com.priberio.note.App;

public abstract class ColorNoteApp extends a0.t.b implements b0.a.b.b {

    // Builds the application component lazily on first request
    public final b0.a.a.c.c.c component = new b0.a.a.c.c.c(new b0.a.a.c.c.d() {
        public Object a() {
            // Runs only once, when the component is first requested through e().
            AppComponent.Builder builder = AppComponent.builder();
            builder.module(new a_2(ColorNoteApp.this));
            return builder.build();
        }
    });

    @Override
    public final Object e() {
        return this.component.e();
    }

    @Override
    public void onCreate() {
        ((AppInstaller) e()).inject((App) this);
        super.onCreate();
    }
}
