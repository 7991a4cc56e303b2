/*
 * On click, navigates from the settings fragment held by the observer to the update-information
 * destination, passing no arguments bundle.
 */
package com.priberio.note.ui.setting;

import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.response.UserResponse;

public final class UpdateInfoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The NavController is looked up at click time, so it follows the fragment's current host.
        NavHostFragment.findNavController(observer.fragment).navigate(R.id.action_settingAppFragment_to_updateInformation, null);
    }

    public UpdateInfoClickListener(UserResponse response, UserObserver observer) {
        this.observer = observer;
    }

    public final UserObserver observer;
}
