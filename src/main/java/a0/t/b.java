package a0.t;

import androidx.multidex.MultiDexApplication;

/** MultiDexApplication under its short name. */
public class b extends MultiDexApplication {
}
