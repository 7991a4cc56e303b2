package com.priberio.note.ui.setting;

import a0.m.b.m;

import app.util.generated.outline.OutlineSupport;

import f0.o.b.a_2;
import f0.o.c.l;

/**
 * Supplies the hosting activity's view model store, so the view model is shared with the activity
 * and not owned by this fragment.
 */
public final class ViewModelStoreSupplier extends l implements a_2 {
    @Override
    public Object a() {
        return OutlineSupport.activityViewModelStore(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
    }

    public ViewModelStoreSupplier(m fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final m fragment;
}
