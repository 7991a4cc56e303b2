package com.priberio.note.ui.auth.forgot;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import f0.o.b.a_2;
import f0.o.c.l;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies the view model store of the owner given by the producer, so the view model shares that
 * owner's lifetime.
 */
public final class ViewModelStoreProvider extends l implements a_2 {
    public final a_2 ownerProducer;

    @Override
    public Object a() {
        // The producer must return a store owner, or this cast fails.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.a()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(a_2 producer) {
        super(0);
        this.ownerProducer = producer;
    }
}
