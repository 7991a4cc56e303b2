/*
 * Reacts to a successful result on the password reset screen, with the behaviour chosen by step.
 * Step 0 reveals the code and new password section, relabels the main button to change the
 * password and shows an info toast. Step 1 shows a success toast, resets both view model streams
 * and leaves the screen.
 */
package com.priberio.note.ui.auth.forgot;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.widget.Button;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import app.util.UtilsKt;

import com.priberio.colornote.widget.R;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Intrinsics;

// step 0: the code was sent; step 1: the password was changed
public final class ForgotStateObserver<T> implements Observer {
    public final int step;
    public final ForgotPassword fragment;

    @Override
    public final void onChanged(Object value) {
        int status = this.step;
        if (status != 0) {
            if (status != 1) {
                // Only steps 0 and 1 are handled; any other value throws here.
                throw null;
            }
            Context context = this.fragment.requireContext();
            Toasty.success(context, context.getString(R.string.change_password_success), Toast.LENGTH_SHORT, true).show();
            // Posting null replaces the success value held by both streams; postValue applies it
            // later on the main thread, after navigateUp has been requested.
            this.fragment.getViewModel().getState().postValue(null);
            this.fragment.getViewModel().getEvent().postValue(null);
            NavHostFragment.findNavController(this.fragment).navigateUp();
            return;
        }
        ConstraintLayout codeContent = (ConstraintLayout) this.fragment.findCachedView(R.id.codeContent);
        Intrinsics.checkNotNullExpressionValue(codeContent, "codeContent");
        UtilsKt.show(codeContent);
        Button btnChangePassword = (Button) this.fragment.findCachedView(R.id.btnChangePassword);
        Intrinsics.checkNotNullExpressionValue(btnChangePassword, "btnChangePassword");
        btnChangePassword.setText(this.fragment.getString(R.string.change_password));
        Context context = this.fragment.requireContext();
        Toasty.info(context, context.getString(R.string.code_sent_to_your_email), Toast.LENGTH_SHORT, true).show();
    }

    public ForgotStateObserver(int step, ForgotPassword fragment) {
        this.step = step;
        this.fragment = fragment;
    }
}
