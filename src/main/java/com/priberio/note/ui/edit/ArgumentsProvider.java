/*
 * Supplies a fragment's argument Bundle as a no-argument Kotlin function. UnlockDialog passes it
 * to NavArgsLazy so the editor arguments are read only when first needed, and null arguments fail
 * with IllegalStateException.
 */
package com.priberio.note.ui.edit;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ArgumentsProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        final Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
