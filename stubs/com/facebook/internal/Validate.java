// Stand-in for the Facebook SDK's Validate (com.facebook.internal): notNull(arg, name), and sdkInitialized() (the
// stand-in SDK sets itself up here when nothing has yet).
package com.facebook.internal;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

public final class Validate {

    private Validate() {
    }

    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    public static void sdkInitialized() {
        // Sets itself up first here, while the SDK only checks and throws.
        FacebookSdk.ensureInitialized();
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }
}
