// Stand-in for the descriptor of Play services' measurement dynamite module as an app carries it
// (not rebuilt): play-services-basement's DynamiteModule finds a module bundled with the app through
// this class and its two fields, and then loads the module's service (AppMeasurementDynamiteService,
// the stand-in beside it) from the app's own class loader.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.measurement.dynamite;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.measurement.dynamite";
    public static final int MODULE_VERSION = 1;
}
