/*
 * Base class that connects the EditorFragment navigation fragment to Hilt. On first attach
 * injectIfNeeded wraps the host context in a component context and has the fragment component
 * inject the EditorFragment subclass. Both onAttach overloads route there, and setting
 * componentContext first makes the body run once. One lazily created FragmentComponentManager
 * backs injection, the default view model factory and the wrapped layout inflater.
 */
package app.ui.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseNavFragment;

import com.priberio.note.ui.edit.EditorFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltEditorFragment extends BaseNavFragment implements GeneratedComponentManager {

  /**
   * Double-checked creation under componentLock builds this at most once; volatile makes the
   * unlocked read see a complete object.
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
   * Stays null until injectIfNeeded runs, so it also serves as the flag that injection happened.
   */
  public ContextWrapper componentContext;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Callers receive null before the first attach.
    return componentContext;
  }

  public final void injectIfNeeded() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      // The casts below require this to be an EditorFragment and the component to implement
      // EditorFragmentInjector, or a ClassCastException follows.
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      ((EditorFragmentInjector) generatedComponent()).injectEditorFragment((EditorFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wins when present; otherwise the base class supplies one.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to another activity fails this check, because the existing component context is
    // tied to the first activity.
    Preconditions.checkState((componentContext == null) ||  (FragmentComponentManager.findActivity(componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wrap the host's inflater so inflated views can reach this fragment's components.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public HiltEditorFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
