package com.priberio.note.ui.auth.forgot;

import f0.o.b.a_2;
import f0.o.c.l;

import n.h.a.j;

/**
 * Stateless singleton that makes the event source for the change-password step.
 */
public final class EventSourceFactory extends l implements a_2 {
    public static final EventSourceFactory INSTANCE = new EventSourceFactory();

    @Override
    public Object a() {
        return new j<>();
    }

    public EventSourceFactory() {
        super(0);
    }
}
