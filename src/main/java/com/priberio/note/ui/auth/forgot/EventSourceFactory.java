/*
 * Builds a new SingleStateLiveData per call; ForgotViewModel passes INSTANCE to a lazy delegate,
 * so its event stream is created on first access.
 */
package com.priberio.note.ui.auth.forgot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.haitrvn.htlivedata.SingleStateLiveData;

public final class EventSourceFactory extends Lambda implements Function0 {
    public static final EventSourceFactory INSTANCE = new EventSourceFactory();

    @Override
    public Object invoke() {
        return new SingleStateLiveData<>();
    }

    public EventSourceFactory() {
        super(0);
    }
}
