/*
 * Base class that connects the AlarmDialog dialog fragment to Hilt. The first attach wraps the
 * host context and asks the fragment component to inject the AlarmDialog subclass. Both onAttach
 * overloads call injectIfNeeded, whose body runs once because componentContext is assigned before
 * injection. A lazily built FragmentComponentManager is shared by injection, view model factory
 * lookup and the wrapped layout inflater.
 */
package app.ui.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.priberio.note.ui.edit.AlarmDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltAlarmDialog extends DialogFragment implements GeneratedComponentManager {

  /**
   * Created at most once under componentLock; volatile lets the unlocked first check see a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Null until the first attach; once set, later attaches skip injection.
   */
  public ContextWrapper componentContext;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Returns the wrapped context, so it is null before the dialog is attached.
    return componentContext;
  }

  public final void injectIfNeeded() {
    if (componentContext == null) {
      // The casts below need this instance to be an AlarmDialog and the component to implement
      // AlarmDialogInjector.
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      ((AlarmDialogInjector) generatedComponent()).injectAlarmDialog((AlarmDialog) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is used when present; the DialogFragment default is the fallback.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when the dialog is attached again to a different activity than
    // the one its component context belongs to.
    Preconditions.checkState((componentContext == null) ||  (FragmentComponentManager.findActivity(componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated here get a context wrapper that can reach this fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * No-argument form for plain construction; the int form passes a layout id on to DialogFragment.
   */
  public HiltAlarmDialog() {}

  public HiltAlarmDialog(int contentLayoutId) {
    super(contentLayoutId);
  }
}
