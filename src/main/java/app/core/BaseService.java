package app.core;

import app.receiver.AlarmReceiverComponent;
import app.widget.background.WidgetProviderInjector;

/**
 * Aggregates the application, receiver and widget injector contracts into one supertype.
 */
public abstract class BaseService implements AppInstaller, AlarmReceiverComponent,
    WidgetProviderInjector, b0.a.a.c.c.b.b_2,
    b0.a.a.c.c.f.a_2, b0.a.b.a_2 {
}
