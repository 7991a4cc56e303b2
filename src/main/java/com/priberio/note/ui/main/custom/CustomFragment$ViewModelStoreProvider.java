package com.priberio.note.ui.main.custom;

import a0.m.b.m;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CustomFragment$ViewModelStoreProvider extends Lambda implements Function0 {

      public final m fragment;

      @Override
      public Object invoke() {
         return fragment.requireActivity().getViewModelStore();
      }

      public CustomFragment$ViewModelStoreProvider(m fragment) {
         super(0);
         this.fragment = fragment;
      }
   }
