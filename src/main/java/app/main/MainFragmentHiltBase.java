/*
 * Base for MainFragment that adds Hilt injection to a navigation fragment. On the first onAttach
 * it wraps the host context, builds the component manager lazily, and injects the fragment through
 * MainFragmentInjector; later attachments reuse that wrapper. getContext and the layout inflater
 * expose the wrapped context, and the default view-model factory comes from Hilt when it supplies
 * one.
 */
package app.main;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseNavFragment;

import com.priberio.note.ui.main.MainFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class MainFragmentHiltBase extends BaseNavFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent sees a fully built manager
     * from any thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public MainFragmentHiltBase(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so concurrent callers create only one
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs after the real onAttach(Activity); refuses reattachment to a
        // different activity, since a retained fragment would keep a stale wrapped context.
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Either onAttach overload may run, and injectIfNeeded's null check keeps injection to a
        // single time.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views are inflated with a context wrapped around this fragment instead of the plain
        // inflater's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        // Returns null until injectIfNeeded has run, since the wrapper is set only there.
        return this.contextWrapper;
    }

    // Wraps the host context once and injects the fragment's dependencies.
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // The wrapper is stored before injecting, so a repeated call skips injection; a
            // fragment that is not a MainFragment fails the cast.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((MainFragmentInjector) generatedComponent()).inject((MainFragment) this);
        }
    }
}
