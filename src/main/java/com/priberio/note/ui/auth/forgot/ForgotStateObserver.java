package com.priberio.note.ui.auth.forgot;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import app.core.CoroutineUtilsKt;

import com.priberio.colornote.widget.R;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Intrinsics;

// step 0: the code was sent; step 1: the password was changed
public final class ForgotStateObserver<T> implements Observer {
    public final int step;
    public final Object fragment;

    @Override
    public final void onChanged(Object value) {
        int status = this.step;
        if (status != 0) {
            if (status != 1) {
                throw null;
            }
            Boolean it = (Boolean) value;
            Context requireContext = ((ForgotPassword) this.fragment).requireContext();
            Toasty.success(requireContext, requireContext.getString(R.string.change_password_success), 0, true).show();
            ((ForgotPassword) this.fragment).getViewModel().getState().postValue(null);
            ((ForgotPassword) this.fragment).getViewModel().getEvent().postValue(null);
            // Navigates away from this screen after the password change.
            NavHostFragment.findNavController((ForgotPassword) this.fragment).navigateUp();
            return;
        }
        Boolean it2 = (Boolean) value;
        // The layout switches to the second step: the code fields appear and the button now
        // changes the password.
        ConstraintLayout codeContent = (ConstraintLayout) ((ForgotPassword) this.fragment).findCachedView(R.id.codeContent);
        Intrinsics.checkNotNullExpressionValue(codeContent, "codeContent");
        CoroutineUtilsKt.show(codeContent);
        Button btnChangePassword = ((Button) ((ForgotPassword) this.fragment).findCachedView(R.id.btnChangePassword));
        Intrinsics.checkNotNullExpressionValue(btnChangePassword, "btnChangePassword");
        btnChangePassword.setText(((ForgotPassword) this.fragment).getString(R.string.change_password));
        Context requireContext2 = ((ForgotPassword) this.fragment).requireContext();
        Toasty.info(requireContext2, requireContext2.getString(R.string.code_sent_to_your_email), 0, true).show();
    }

    public ForgotStateObserver(int step, Object fragment) {
        this.step = step;
        this.fragment = fragment;
    }
}
