package b0.a.a.b;

import dagger.hilt.android.components.ActivityRetainedComponent;

/** Hilt's ActivityRetainedComponent under its short name. */
public interface a_2 extends ActivityRetainedComponent {
}
