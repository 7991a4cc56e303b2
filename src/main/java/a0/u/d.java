package a0.u;

import androidx.navigation.NavArgs;

/** AndroidX Navigation's NavArgs under its short name. */
public interface d extends NavArgs {
}
