package com.priberio.note.ui.main.custom;

import a0.m.b.m;

import android.os.Bundle;

import f0.o.b.a_2;
import f0.o.c.l;

/**
 * Supplies the fragment's argument bundle to the lazy arguments holder in CustomFragment.
 */
public final class CustomFragment$ArgumentsProvider extends l implements a_2 {

      public final m fragment;

      @Override
      public Object a() {
         Bundle arguments = this.fragment.getArguments();
         // Missing arguments fail here, naming the fragment, the first time the category is read.
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null " + "arguments");
         } else {
            return arguments;
         }
      }

      public CustomFragment$ArgumentsProvider(m fragment) {
         super(0);
         this.fragment = fragment;
      }
   }
