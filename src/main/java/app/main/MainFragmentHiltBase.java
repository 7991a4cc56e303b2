package app.main;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.core.util.CoroutineUtilsKt;
import app.ui.base.BaseNavFragment;

import com.priberio.note.ui.main.MainFragment;

/**
 * Hilt base for MainFragment: creates its component lazily and injects dependencies once into a
 * wrapped context.
 */
public abstract class MainFragmentHiltBase extends BaseNavFragment implements b0.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile b0.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();

    public MainFragmentHiltBase(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final Object e() {
        // Double-checked locking; the volatile field makes the unlocked first read see a fully
        // built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new b0.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public void J(Activity activity) {
        // Runs after the real onAttach(Activity); refuses reattachment to a
        // different activity, since a retained fragment would keep a stale wrapped context.
        ContextWrapper contextWrapper = this.contextWrapper;
        CoroutineUtilsKt.checkState(contextWrapper == null || b0.a.a.c.c.e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void K(Context context) {
        super.K(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater V(Bundle bundle) {
        // Inflater is wrapped around this fragment so views inflated here can reach its injected
        // component.
        LayoutInflater inflater = s();
        return LayoutInflater.from(new b0.a.a.c.c.g(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory m() {
        // Prefers the Hilt view-model factory; falls back to the default when none is found.
        ViewModelProvider.Factory factory = CoroutineUtilsKt.findViewModelFactory(this);
        return factory != null ? factory : super.m();
    }

    @Override
    public Context l() {
        // Null until injectIfNeeded runs on attach.
        return this.contextWrapper;
    }

    // Wraps the host context once and injects the fragment's dependencies.
    public final void injectIfNeeded() {
        // The null check makes injection run once even though both attach callbacks call this.
        if (this.contextWrapper == null) {
            this.contextWrapper = new b0.a.a.c.c.g(super.l(), this);
            ((MainFragmentInjector) e()).inject((MainFragment) this);
        }
    }
}
