package app.core;

import b0.a.a.b.a_2;

/**
 * Aggregates the screen-level injector contracts into one supertype.
 */
public abstract class BaseScreen implements a_2, b0.a.a.c.c.a_2.a_3,
    b0.a.a.c.c.b.d, b0.a.b.a_2 {
}
