package com.priberio.note.ui.auth.forgot;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.CoroutineUtilsKt;

import com.priberio.colornote.widget.R;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Intrinsics;

// step 0: sending the code failed; step 1: changing the password failed
public final class ForgotErrorObserver<T> implements Observer {
    public final int step;
    public final Object fragment;

    @Override
    public final void onChanged(Object value) {
        int status = this.step;
        if (status != 0) {
            if (status != 1) {
                throw null;
            }
            // Any other step value throws before this point.
            Integer it = (Integer) value;
            if (it != null) {
                int res = it.intValue();
                Context requireContext = ((ForgotPassword) this.fragment).requireContext();
                Toasty.error(requireContext, requireContext.getString(res), 0, true).show();
            }
            return;
        }
        Integer it2 = (Integer) value;
        ConstraintLayout codeContent = (ConstraintLayout) ((ForgotPassword) this.fragment).findCachedView(R.id.codeContent);
        Intrinsics.checkNotNullExpressionValue(codeContent, "codeContent");
        // Reverts to the send-code layout so the user can ask for a new code.
        CoroutineUtilsKt.hide(codeContent);
        Button btnChangePassword = ((Button) ((ForgotPassword) this.fragment).findCachedView(R.id.btnChangePassword));
        Intrinsics.checkNotNullExpressionValue(btnChangePassword, "btnChangePassword");
        btnChangePassword.setText(((ForgotPassword) this.fragment).getString(R.string.send_code_to_email));
        if (it2 != null) {
            int res2 = it2.intValue();
            Context requireContext2 = ((ForgotPassword) this.fragment).requireContext();
            Toasty.error(requireContext2, requireContext2.getString(res2), 0, true).show();
        }
    }

    public ForgotErrorObserver(int step, Object fragment) {
        this.step = step;
        this.fragment = fragment;
    }
}
