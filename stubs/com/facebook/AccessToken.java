// Stand-in for the Facebook SDK's AccessToken (com.facebook): the token string and the current token of the app
// (setCurrentAccessToken sets it, isCurrentAccessTokenActive tells whether one is active).
package com.facebook;

public final class AccessToken {

    private static AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static synchronized void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized boolean isCurrentAccessTokenActive() {
        // Any token set counts as active here, while the SDK also requires it to be unexpired.
        return current != null;
    }
}
