/*
 * Builds a new StateLiveData per call; ForgotViewModel passes INSTANCE to a lazy delegate, so its
 * state stream is created on first access.
 */
package com.priberio.note.ui.auth.forgot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.haitrvn.htlivedata.StateLiveData;

public final class StateSourceFactory extends Lambda implements Function0 {
    public static final StateSourceFactory INSTANCE = new StateSourceFactory();

    @Override
    public Object invoke() {
        return new StateLiveData<>();
    }

    public StateSourceFactory() {
        super(0);
    }
}
