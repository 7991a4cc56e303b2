/*
 * Base for the about screen that ties the fragment to a Hilt fragment component. On attach it
 * wraps the host context, then has the lazily built component inject the concrete AboutFragment
 * through AboutFragmentInjector. Injection runs once, gated on the wrapper still being null.
 * getContext and the layout inflater then expose that wrapper, so neither should be used before
 * attach.
 */
package app.setting.background;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseNavFragment;

import com.priberio.note.ui.setting.AboutFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltAboutFragmentBase extends BaseNavFragment implements GeneratedComponentManager {
   /**
    * Null until the first attach; its null state is what lets injection run only once.
    */
   public ContextWrapper contextWrapper;
   /**
    * Built lazily with double-checked locking on componentLock; volatile so an unlocked read that
    * sees it non-null also sees it fully built.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();

   public HiltAboutFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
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
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
      if (factory != null) {
         return factory;
      }
      return super.getDefaultViewModelProviderFactory();
   }

   /**
    * Returns the wrapper rather than the raw host context, so this is null before attach.
    */
   @Override
   public Context getContext() {
      return this.contextWrapper;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Fails if the fragment is attached again to a different activity from the one its wrapper
      // was built on.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectFragment();
   }

   /**
    * When the host is an activity, the androidx super call first goes through onAttach(Activity).
    * That call injects, so this second injectFragment finds the wrapper set and does nothing.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.injectFragment();
   }

   /**
    * Reads the raw context through super.getContext, because the override returns the still-null
    * wrapper.
    */
   public final void injectFragment() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         ((AboutFragmentInjector) this.generatedComponent()).injectAboutFragment((AboutFragment) this);
      }
   }

   /**
    * Views inflated for this fragment get a context wrapped around it rather than the plain
    * inflater context.
    */
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
