/*
 * Base class that connects the ForgotPassword navigation fragment to Hilt. On first attach it
 * wraps the host context in a component context and asks the fragment component to inject the
 * ForgotPassword subclass. Both onAttach overloads lead to injectIfNeeded, whose body runs once
 * because componentContext is set before injection happens. One lazily created
 * FragmentComponentManager serves injection, the default view model factory and the wrapped layout
 * inflater.
 */
package app.auth.forgot.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseNavFragment;

import com.priberio.note.ui.auth.forgot.ForgotPassword;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltForgotPassword extends BaseNavFragment implements GeneratedComponentManager {

  /**
   * Built at most once by generatedComponent under componentLock; volatile lets the unlocked first
   * check see a fully built manager.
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
   * Null until the first attach; once set, it marks that injection has already run.
   */
  public ContextWrapper componentContext;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Returns the wrapped context rather than the host's, so callers get null before attach.
    return componentContext;
  }

  public final void injectIfNeeded() {
    if (componentContext == null) {
      // The casts below need this instance to be a ForgotPassword and the component to implement
      // ForgotPasswordInjector, or a ClassCastException follows.
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      ((ForgotPasswordInjector) generatedComponent()).injectForgotPassword((ForgotPassword) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is preferred; the base class factory is used only when it returns null.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a later attach comes from an activity other than the one
    // the component context was built for.
    Preconditions.checkState((componentContext == null) ||  (FragmentComponentManager.findActivity(componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wrap the host's inflater so inflated views can reach this fragment's components.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public HiltForgotPassword(int contentLayoutId) {
    super(contentLayoutId);
  }
}
