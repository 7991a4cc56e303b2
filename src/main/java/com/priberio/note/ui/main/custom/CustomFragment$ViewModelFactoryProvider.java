package com.priberio.note.ui.main.custom;

import a0.m.b.m;

import f0.o.b.a_2;
import f0.o.c.l;

public final class CustomFragment$ViewModelFactoryProvider extends l implements a_2 {

      public final m fragment;

      @Override
      public Object a() {
         return n.b.b.a.a_2.w(fragment, "requireActivity()");
      }

      public CustomFragment$ViewModelFactoryProvider(m fragment) {
         super(0);
         this.fragment = fragment;
      }
   }
