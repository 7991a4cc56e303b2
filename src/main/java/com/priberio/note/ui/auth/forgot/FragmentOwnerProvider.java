package com.priberio.note.ui.auth.forgot;

import a0.m.b.m;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment it was built with, which is the owner whose view model store is used.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final m owner;

    @Override
    public Object invoke() {
        return this.owner;
    }

    public FragmentOwnerProvider(m fragment) {
        super(0);
        this.owner = fragment;
    }
}
