/*
 * Reacts to a failed result on the password reset screen, with the behaviour chosen by step. Step
 * 0 also collapses the code section and restores the send-code label on the main button, while
 * step 1 only reports the error. In both steps the value is a string resource id shown in an error
 * toast, and a null value shows no toast.
 */
package com.priberio.note.ui.auth.forgot;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.widget.Button;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.UtilsKt;

import com.priberio.colornote.widget.R;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Intrinsics;

// step 0: sending the code failed; step 1: changing the password failed
public final class ForgotErrorObserver<T> implements Observer {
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
            Integer message = (Integer) value;
            if (message != null) {
                int messageId = message.intValue();
                Context context = this.fragment.requireContext();
                Toasty.error(context, context.getString(messageId), Toast.LENGTH_SHORT, true).show();
            }
            return;
        }
        Integer message = (Integer) value;
        // Hiding the code fields returns the screen to its first stage, so the user can request a
        // new code.
        ConstraintLayout codeContent = (ConstraintLayout) this.fragment.findCachedView(R.id.codeContent);
        Intrinsics.checkNotNullExpressionValue(codeContent, "codeContent");
        UtilsKt.hide(codeContent);
        Button btnChangePassword = (Button) this.fragment.findCachedView(R.id.btnChangePassword);
        Intrinsics.checkNotNullExpressionValue(btnChangePassword, "btnChangePassword");
        btnChangePassword.setText(this.fragment.getString(R.string.send_code_to_email));
        if (message != null) {
            int messageId = message.intValue();
            Context context = this.fragment.requireContext();
            Toasty.error(context, context.getString(messageId), Toast.LENGTH_SHORT, true).show();
        }
    }

    public ForgotErrorObserver(int step, ForgotPassword fragment) {
        this.step = step;
        this.fragment = fragment;
    }
}
