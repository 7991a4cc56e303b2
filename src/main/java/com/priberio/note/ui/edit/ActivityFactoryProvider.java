package com.priberio.note.ui.edit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gives the host activity's default view model factory, for the activity-scoped view model.
 */
public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    @Override
    public Object invoke() {
        // Throws if the fragment is not attached to an activity.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ActivityFactoryProvider(androidx.fragment.app.Fragment fragment) {
        // super(0) gives the lambda an arity of 0, matching Function0's invoke, which takes no
        // arguments.
        super(0);
        this.fragment = fragment;
    }
}
