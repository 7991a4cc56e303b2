/*
 * Supplies the host activity's ViewModelStore, so MainViewModel is kept per activity and shared
 * with the activity's other fragments rather than recreated per fragment.
 */
package com.priberio.note.ui.main.custom;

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
