/*
 * Injection entry the component exposes for a WidgetActivity; HiltWidgetActivityBase casts its
 * component to it.
 */
package app.widget.background;

import com.priberio.note.ui.widget.WidgetActivity;

public interface WidgetActivityInjector {
    void injectWidgetActivity(WidgetActivity activity);
}
