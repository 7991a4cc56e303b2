package com.priberio.note.ui.setting;

import a0.m.b.m;

import app.util.generated.outline.OutlineSupport;

import f0.o.b.a_2;
import f0.o.c.l;

/**
 * Supplies the hosting activity's view model factory, matching the store that
 * ViewModelStoreSupplier provides.
 */
public final class ViewModelFactorySupplier extends l implements a_2 {
    @Override
    public Object a() {
        return OutlineSupport.activityViewModelFactory(this.fragment, "requireActivity()");
    }

    public ViewModelFactorySupplier(m fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final m fragment;
}
