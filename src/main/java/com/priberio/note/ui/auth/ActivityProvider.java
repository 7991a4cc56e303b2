/*
 * Supplies the activity's default ViewModel factory on demand, as the factory producer for an
 * activity-scoped, lazily created ViewModel; requireActivity throws if the fragment is detached
 * when invoked.
 */
package com.priberio.note.ui.auth;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
