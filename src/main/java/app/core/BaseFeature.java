/*
 * Abstract component type for activity-level injection. It joins the main and widget activity
 * injectors with Hilt's activity view-model factory entry point and the entry point used to build
 * fragment components, and adds no members.
 */
package app.core;

import app.ui.MainSingleActivityInjector;
import app.widget.background.WidgetActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseFeature implements MainSingleActivityInjector,
    WidgetActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
