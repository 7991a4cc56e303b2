package com.priberio.note.ui.auth.forgot;

import a0.m.b.m;

import f0.o.b.a_2;
import f0.o.c.l;

/**
 * Returns the fragment it was built with, which is the owner whose view model store is used.
 */
public final class FragmentOwnerProvider extends l implements a_2 {
    public final m owner;

    @Override
    public Object a() {
        return this.owner;
    }

    public FragmentOwnerProvider(m fragment) {
        super(0);
        this.owner = fragment;
    }
}
