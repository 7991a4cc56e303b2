/*
 * Abstract application-level component type that joins AppInstaller, the alarm receiver and widget
 * provider injectors, and the entry points for building activity-retained and service components.
 * ColorNoteApp casts its generated component to AppInstaller, and a component of this type meets
 * that cast.
 */
package app.core;

import app.receiver.AlarmReceiverComponent;
import app.widget.background.WidgetProviderInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseService implements AppInstaller, AlarmReceiverComponent,
    WidgetProviderInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
