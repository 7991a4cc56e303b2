/*
 * Supplies the host activity's ViewModelStore, so the view model built from it is scoped to the
 * activity and outlives the fragment's view.
 */
package com.priberio.note.ui.holiday;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

      public final Fragment fragment;

      @Override
      public Object invoke() {
         return fragment.requireActivity().getViewModelStore();
      }

      public ViewModelStoreProvider(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }
   }
