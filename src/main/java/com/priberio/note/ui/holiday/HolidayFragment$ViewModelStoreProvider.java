package com.priberio.note.ui.holiday;

import a0.m.b.m;

import f0.o.b.a_2;
import f0.o.c.l;

/**
 * Returns the hosting activity's view model store. The view model then lives as long as the
 * activity, not this fragment.
 */
public final class HolidayFragment$ViewModelStoreProvider extends l implements a_2 {

      public final m fragment;

      @Override
      public Object a() {
         return n.b.b.a.a_2.x(fragment, "requireActivity()", "requireActivity().viewModelStore");
      }

      public HolidayFragment$ViewModelStoreProvider(m fragment) {
         super(0);
         this.fragment = fragment;
      }
   }
