package b0.a.b;

import dagger.hilt.internal.GeneratedComponent;

/** Hilt's GeneratedComponent under its short name. */
public interface a_2 extends GeneratedComponent {
}
