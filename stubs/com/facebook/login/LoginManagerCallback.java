// Stand-in for the Facebook SDK's LoginManager result callback (an anonymous class in com.facebook.login.LoginManager):
// the callback the login button registers for the login request code, which hands the result to the login manager.
package com.facebook.login;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public final class LoginManagerCallback implements CallbackManagerImpl.Callback {
    private final LoginManager loginManager;

    public LoginManagerCallback(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return loginManager.onActivityResult(resultCode, data, null);
    }
}
