/*
 * On click, logs the NavController found for the observer's fragment, then navigates to the login
 * destination with no arguments.
 */
package com.priberio.note.ui.setting;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.priberio.colornote.widget.R;

import timber.log.Timber;

public final class LoginClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // findNavController is resolved twice per click and throws when the fragment is not inside
        // a navigation host.
        Timber.d(String.valueOf(NavHostFragment.findNavController(observer.fragment)));
        NavHostFragment.findNavController(observer.fragment).navigate(R.id.action_settingAppFragment_to_main_nav_login, null);
    }

    public LoginClickListener(UserObserver observer) {
        this.observer  = observer;
    }

    public final UserObserver observer;
}
