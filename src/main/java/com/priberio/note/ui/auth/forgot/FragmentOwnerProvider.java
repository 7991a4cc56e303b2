/*
 * Returns the fragment it was built with; ForgotPassword passes it to ViewModelStoreProvider so
 * ForgotViewModel lives in that fragment's own store.
 */
package com.priberio.note.ui.auth.forgot;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment owner;

    @Override
    public Object invoke() {
        return this.owner;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }
}
