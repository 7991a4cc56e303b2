package com.priberio.note.ui.auth.forgot;

import f0.o.b.a_2;
import f0.o.c.l;

import n.h.a.f;

/**
 * Stateless singleton that makes the state source for the send-code step.
 */
public final class StateSourceFactory extends l implements a_2 {
    public static final StateSourceFactory INSTANCE = new StateSourceFactory();

    @Override
    public Object a() {
        return new f<>();
    }

    public StateSourceFactory() {
        super(0);
    }
}
