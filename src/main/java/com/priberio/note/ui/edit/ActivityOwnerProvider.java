package com.priberio.note.ui.edit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the host activity as the owner used for the activity-scoped view model.
 */
public final class ActivityOwnerProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment activity;

    @Override
    public Object invoke() {
        // Throws if the fragment is not attached to an activity.
        return this.activity.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ActivityOwnerProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.activity = fragment;
    }
}
