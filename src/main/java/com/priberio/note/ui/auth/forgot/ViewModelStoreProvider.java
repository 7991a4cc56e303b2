package com.priberio.note.ui.auth.forgot;

import a0.p.g0_2;
import a0.p.h0_2;

import f0.o.b.a_2;
import f0.o.c.k;
import f0.o.c.l;

/**
 * Supplies the view model store of the owner given by the producer, so the view model shares that
 * owner's lifetime.
 */
public final class ViewModelStoreProvider extends l implements a_2 {
    public final a_2 ownerProducer;

    @Override
    public Object a() {
        // The producer must return a store owner, or this cast fails.
        g0_2 store = ((h0_2) this.ownerProducer.a()).j();
        k.d(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(a_2 producer) {
        super(0);
        this.ownerProducer = producer;
    }
}
