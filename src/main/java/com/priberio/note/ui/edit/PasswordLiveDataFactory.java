package com.priberio.note.ui.edit;

import androidx.lifecycle.MutableLiveData;

import f0.o.b.a_2;
import f0.o.c.l;

public final class PasswordLiveDataFactory extends l implements a_2 {
    public static final PasswordLiveDataFactory INSTANCE = new PasswordLiveDataFactory();

    public PasswordLiveDataFactory() {
        super(0);
    }

    @Override
    public Object a() {
        // The code starts as an empty string, so the first digit entered gives a one-character
        // code.
        return new MutableLiveData<>("");
    }
}
