package app.widget.background;

import com.priberio.note.ui.widget.WidgetProvider;

public interface WidgetProviderInjector {
    void injectWidgetProvider(WidgetProvider provider);
}
