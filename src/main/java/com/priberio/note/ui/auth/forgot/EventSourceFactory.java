package com.priberio.note.ui.auth.forgot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import n.h.a.j;

/**
 * Stateless singleton that makes the event source for the change-password step.
 */
public final class EventSourceFactory extends Lambda implements Function0 {
    public static final EventSourceFactory INSTANCE = new EventSourceFactory();

    @Override
    public Object invoke() {
        return new j<>();
    }

    public EventSourceFactory() {
        super(0);
    }
}
