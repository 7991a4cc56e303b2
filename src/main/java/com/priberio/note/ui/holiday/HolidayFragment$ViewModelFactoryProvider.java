package com.priberio.note.ui.holiday;

import a0.m.b.m;

import f0.o.b.a_2;
import f0.o.c.l;

/**
 * Returns the view model factory taken from the hosting activity through requireActivity().
 */
public final class HolidayFragment$ViewModelFactoryProvider extends l implements a_2 {

      public final m fragment;

      @Override
      public Object a() {
         return n.b.b.a.a_2.w(fragment, "requireActivity()");
      }

      public HolidayFragment$ViewModelFactoryProvider(m fragment) {
         super(0);
         this.fragment = fragment;
      }
   }
