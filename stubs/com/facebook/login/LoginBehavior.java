// Stand-in for the Facebook SDK's LoginBehavior (com.facebook.login): how a login is made; its name is the action of
// the login intent.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK, NATIVE_ONLY, KATANA_ONLY, WEB_ONLY, WEB_VIEW_ONLY, DIALOG_ONLY, DEVICE_AUTH
}
