/*
 * Returns the host activity's ViewModelStore, so AlarmDialog's EditViewModel is held at activity
 * scope; requireActivity throws IllegalStateException if the fragment is not attached when this is
 * invoked.
 */
package com.priberio.note.ui.edit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    public ActivityStoreProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
