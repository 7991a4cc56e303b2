/*
 * Supplies the hosting activity's ViewModelStore on demand, so a lazily created ViewModel lives
 * in, and is shared through, the activity rather than the fragment; requireActivity throws if
 * detached.
 */
package com.priberio.note.ui.auth;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
