/*
 * Routes taps on the app settings screen to one of fifteen cases, picked by the integer id given
 * at construction, so one class can serve many views by being built with different ids. Most cases
 * navigate through the fragment's NavController, start another app's activity with an Intent, or
 * expand and collapse a settings section while writing that section's flag into the fragment's
 * expandedStates array. Logout starts a view-model coroutine, then clears Facebook and Google
 * sign-in state. Every handler reaches views, context and state through the held fragment, and
 * requireContext and requireActivity throw if that fragment is not attached.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.core.util.ExtensionsKt;
import app.setting.background.LogoutTask;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.setting.AppSettingFragment;
import com.priberio.note.ui.setting.SettingViewModel;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppSettingClickListener
implements View.OnClickListener {
    /**
     * The id must be one of 0 to 14.
     */
    public AppSettingClickListener(int id, AppSettingFragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each id from 0 to 14 picks one handler. Any other id reaches throw null, which raises a
        // NullPointerException on the first click rather than at construction.
        switch (id) {
            case 14: openRecentDelete(view); return;
            case 13: logout(view); return;
            case 12: openEditFontFromIcon(view); return;
            case 11: openEditFontFromText(view); return;
            case 10: openEditFont(view); return;
            case 9: goBack(view); return;
            case 8: toggleOthers(view); return;
            case 7: toggleSetting(view); return;
            case 6: toggleTrash(view); return;
            case 5: openPolicy(view); return;
            case 4: rateApp(view); return;
            case 3: sendEmail(view); return;
            case 2: shareApp(view); return;
            case 1: openAbout(view); return;
            case 0: openHoliday(view); return;
            default: throw null;
        }
     }
    void openHoliday(View view) {
        NavHostFragment.findNavController(fragment).navigate(
                R.id.action_settingAppFragment_to_holiday_fragment, null);
    }

    /**
     * Ids 10, 11 and 12 all navigate with action_setting_to_edit_font, so the three ids behave the
     * same.
     */
    void openEditFontFromText(View view) {
        NavHostFragment.findNavController(fragment).navigate(
                R.id.action_setting_to_edit_font, null);
    }

    void openEditFontFromIcon(View view) {
        NavHostFragment.findNavController(fragment).navigate(
                R.id.action_setting_to_edit_font, null);
    }
    
    void openAbout(View view) {
        NavHostFragment.findNavController(fragment).navigate(
                R.id.action_settingAppFragment_to_aboutFragment, null);
    }
            
    void shareApp(View view) {
        // requireContext throws IllegalStateException if the fragment is detached, so a click
        // after detach fails here before any Intent is built.
        Context context = fragment.requireContext();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String message = context.getString(R.string.checkout_my_app);
        String chooserTitle = context.getString(R.string.share_to);
        // The shared text is the localized message followed by a fixed link; createChooser below
        // asks the user to pick the target app each time.
        intent.putExtra(Intent.EXTRA_TEXT,
                message + " http://play.google.com/store/apps/details?id=com.example.colornote.widget");
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }
    
    void sendEmail(View view) {
        Context context = fragment.requireContext();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 limits the chooser to apps that handle mail. EXTRA_EMAIL must be a String
        // array, even for a single address.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.your_problems));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.problems_detail));
        try {
            context.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            // no mail app installed: nothing to do
        }
    }

    void rateApp(View view) {
        Context context = fragment.requireContext();
        try {
            // The package name is read at run time, so the store page always matches the installed
            // build's application id.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // no store app: open the store page in a browser
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    void openPolicy(View view) {
        NavHostFragment.findNavController(fragment)
                .navigate(
                    R.id.action_settingAppFragment_to_policyFragment, 
                    null);
    }

    void toggleOthers(View view) {
        // Only VISIBLE counts as open, so GONE and INVISIBLE both take the expand branch.
        LinearLayout lnOthersChild = (LinearLayout) fragment.findViewCached(R.id.lnOthersChild);
        // a visible section collapses, a hidden one expands
        if (lnOthersChild.getVisibility() == View.VISIBLE) {
            // In the collapse branch the arrow gets 90 then 0, the reverse of the 0 then 90 in the
            // expand branch, so repeated taps swing it back and forth.
            ExtensionsKt.slideUp(lnOthersChild, 0L);
            ImageView ivDirectOthers = (ImageView) fragment.findViewCached(R.id.ivDirectOthers);
            ExtensionsKt.rotationXAnimator(ivDirectOthers, 90f, 0f, 300L);

            // Slot 5 of expandedStates is this section's flag: true after expanding, false after
            // collapsing.
            fragment.expandedStates[5] = false;
        }
		else {
			ExtensionsKt.slideDown(lnOthersChild, 0L);
			ImageView ivDirectOthers = (ImageView) fragment.findViewCached(R.id.ivDirectOthers);
            ExtensionsKt.rotationXAnimator(ivDirectOthers, 0f, 90f, 300L);

			fragment.expandedStates[5] = true;
		}
    }

    void toggleSetting(View view) {
        LinearLayout lnSettingChild = (LinearLayout) fragment.findViewCached(R.id.lnSettingChild);
        // a visible section collapses, a hidden one expands
        if (lnSettingChild.getVisibility() == View.VISIBLE) {
            // This section passes 200 to slideUp and slideDown, where the Others and Trash
            // sections pass 0; the arrow's 300 is the same for all three.
            ExtensionsKt.slideUp(lnSettingChild, 200L);
            ImageView ivDirectSetting = (ImageView) fragment.findViewCached(R.id.ivDirectSetting);
            ExtensionsKt.rotationXAnimator(ivDirectSetting, 90f, 0f, 300L);

            // Slot 3 of expandedStates holds the Setting section's flag.
            fragment.expandedStates[3] = false;
        }
		else {
			ExtensionsKt.slideDown(lnSettingChild, 200L);
			ImageView ivDirectSetting = (ImageView) fragment.findViewCached(R.id.ivDirectSetting);
            ExtensionsKt.rotationXAnimator(ivDirectSetting, 0f, 90f, 300L);

			fragment.expandedStates[3] = true;
		}
    }

    void toggleTrash(View view) {
        LinearLayout lnTrashChild = (LinearLayout) fragment.findViewCached(R.id.lnTrashChild);
        // a visible section collapses, a hidden one expands
        if (lnTrashChild.getVisibility() == View.VISIBLE) {
            ExtensionsKt.slideUp(lnTrashChild, 0L);
            ImageView ivDirectTrash = (ImageView) fragment.findViewCached(R.id.ivDirectTrash);
            ExtensionsKt.rotationXAnimator(ivDirectTrash, 90f, 0f, 300L);

            // Slot 2 of expandedStates holds the Trash section's flag.
            fragment.expandedStates[2] = false;
        }
		else {
			ExtensionsKt.slideDown(lnTrashChild, 0L);
			ImageView ivDirectTrash = (ImageView) fragment.findViewCached(R.id.ivDirectTrash);
            ExtensionsKt.rotationXAnimator(ivDirectTrash, 0f, 90f, 300L);

			fragment.expandedStates[2] = true;
		}
    }

    void openEditFont(View view) {
        NavHostFragment.findNavController(fragment).navigate(
                R.id.action_setting_to_edit_font, null);
    }

    void goBack(View view) {
        // This goes through the activity's back handling, not the NavController, so the result
        // depends on the activity's own back stack.
        fragment.requireActivity().onBackPressed();
    }
    
    void logout(View view) {
        SettingViewModel model = fragment.getSettingViewModel();
        // launch returns without waiting for LogoutTask, so the sign-out steps below run in the
        // same click however the task ends. The task lives in viewModelScope and is cancelled if
        // the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutTask(model, null));
        LoginManager loginManager = LoginManager.getInstance();
        // These steps reset the Facebook login state by hand: the current token, then the profile,
        // then the express_login_allowed flag in LoginManager's preferences.
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        SharedPreferences.Editor editor =
        loginManager.sharedPreferences.edit();
        editor.putBoolean("express_login_allowed", false);
        // apply writes the preference asynchronously, so the click does not block on disk before
        // the Google sign-out that follows.
        editor.apply();
        ((GoogleSignInClient) fragment.signInClient.getValue()).signOut();
    }
    
    void openRecentDelete(View view) {
        NavHostFragment.findNavController(fragment)
            .navigate(
                R.id.action_setting_to_recent_delete, null
            );
    }

    /**
     * Selects the handler in onClick and stays fixed for the life of the listener.
     */
    public final int id;
    /**
     * Every handler uses this fragment for its views, NavController, context and view model.
     */
    public final AppSettingFragment fragment;
}
