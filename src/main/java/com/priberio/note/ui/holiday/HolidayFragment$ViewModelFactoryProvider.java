package com.priberio.note.ui.holiday;

import a0.m.b.m;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the view model factory taken from the hosting activity through requireActivity().
 */
public final class HolidayFragment$ViewModelFactoryProvider extends Lambda implements Function0 {

      public final m fragment;

      @Override
      public Object invoke() {
         return fragment.requireActivity().getDefaultViewModelProviderFactory();
      }

      public HolidayFragment$ViewModelFactoryProvider(m fragment) {
         super(0);
         this.fragment = fragment;
      }
   }
