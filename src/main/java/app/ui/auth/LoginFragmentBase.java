/*
 * Connects LoginFragment to Hilt: on first attach it wraps the host context in a fragment
 * component context and injects the fragment through LoginFragmentInjector. getContext and the
 * layout inflater both expose wrapped contexts, so code and inflated views inside the fragment
 * resolve against the fragment's component. The component manager is created lazily under a lock
 * and reused for the fragment instance, and the view model factory prefers Hilt's fragment factory
 * and falls back to the default one.
 */
package app.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseNavFragment;

import com.priberio.note.ui.auth.LoginFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class LoginFragmentBase extends BaseNavFragment
    implements GeneratedComponentManager<Object> {

    // Holds the generated ComponentManager
    public volatile FragmentComponentManager componentManager;

    // Guards the lazy creation of the ComponentManager.
    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    public LoginFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so super.getContext() already has the host context to wrap.
        ensureContextWrapper();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, because the wrapper is set only by
        // ensureContextWrapper.
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeated attach is allowed only when the wrapper's activity is the same one; attaching
        // to a different activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
    }

    // Wraps the context and injects the fragment the first time it is attached.
    public final void ensureContextWrapper() {
        // The null check means injection happens once per fragment instance even though both
        // onAttach overloads call this method.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((LoginFragmentInjector) generatedComponent()).inject((LoginFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives inflated views the component-aware context rather than the
        // plain host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** @return Hilt's view model factory, or the default one */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
