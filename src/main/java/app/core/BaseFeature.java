package app.core;

import app.ui.MainSingleActivityInjector;
import app.widget.background.WidgetActivityInjector;

import b0.a.a.c.b.a_2;

/**
 * Aggregates the activity-level injector contracts into one supertype.
 */
public abstract class BaseFeature implements MainSingleActivityInjector,
    WidgetActivityInjector, a_2, b0.a.a.c.c.e.a_2, b0.a.b.a_2 {
}
