/*
 * Returns the fragment's argument Bundle for NavArgsLazy to parse into typed navigation arguments.
 * A fragment without arguments fails immediately with an IllegalStateException that names the
 * fragment, instead of passing on a null bundle.
 */
package com.priberio.note.ui.main.custom;

import androidx.fragment.app.Fragment;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {

      public final Fragment fragment;

      @Override
      public Object invoke() {
         Bundle arguments = this.fragment.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null " + "arguments");
         } else {
            return arguments;
         }
      }

      public ArgumentsProvider(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }
   }
