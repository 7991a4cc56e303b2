/*
 * Abstract component type that gathers the injector interfaces of the login, password, alarm
 * dialog, editor, main, about, app setting, font and policy screens. It also takes Hilt's fragment
 * view-model factory entry point and the GeneratedComponent marker. It declares no members, so an
 * implementation must supply every method those interfaces require.
 */
package app.core;

import app.auth.forgot.tasks.ForgotPasswordInjector;
import app.main.MainFragmentInjector;
import app.setting.background.AboutFragmentInjector;
import app.setting.background.AppSettingFragmentInjector;
import app.setting.background.EditFontFragmentInjector;
import app.setting.background.PolicyFragmentInjector;
import app.ui.auth.LoginFragmentInjector;
import app.ui.edit.AlarmDialogInjector;
import app.ui.edit.EditorFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseController implements LoginFragmentInjector,
    ForgotPasswordInjector, AlarmDialogInjector,
    EditorFragmentInjector, MainFragmentInjector, AboutFragmentInjector,
    AppSettingFragmentInjector, EditFontFragmentInjector, PolicyFragmentInjector,
    DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
