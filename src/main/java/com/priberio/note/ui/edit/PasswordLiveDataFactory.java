/*
 * Creates the password LiveData for UnlockDialog's lazy field, starting at an empty string so the
 * entered code begins with no digits.
 */
package com.priberio.note.ui.edit;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PasswordLiveDataFactory extends Lambda implements Function0 {
    public static final PasswordLiveDataFactory INSTANCE = new PasswordLiveDataFactory();

    public PasswordLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>("");
    }
}
