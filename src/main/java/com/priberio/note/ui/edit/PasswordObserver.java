package com.priberio.note.ui.edit;

import android.widget.EditText;
import android.widget.TextView;

import com.priberio.colornote.widget.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the entered code one character per field and enables unlock only at full length.
 */
public final class PasswordObserver extends Lambda implements Function1 {
    public final UnlockDialog dialog;

    public PasswordObserver(final UnlockDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object value) {
        String code = (String) value;
        // A null value is ignored, so the fields keep what they last showed.
        if (code != null) {
            EditText text = (EditText) dialog.findCachedViewById(R.id.number1);
            Intrinsics.checkNotNullExpressionValue(text, "number1");
            // Fields beyond the code length are cleared, e.g. "123" fills fields one to three and
            // blanks four to six.
            UnlockDialog.setDigitText(dialog, text, code, 0, 1);
            EditText text1 = (EditText) dialog.findCachedViewById(R.id.number2);
            Intrinsics.checkNotNullExpressionValue(text1, "number2");
            UnlockDialog.setDigitText(dialog, text1, code, 1, 2);
            EditText text2 = (EditText) dialog.findCachedViewById(R.id.number3);
            Intrinsics.checkNotNullExpressionValue(text2, "number3");
            UnlockDialog.setDigitText(dialog, text2, code, 2, 3);
            EditText text3 = (EditText) dialog.findCachedViewById(R.id.number4);
            Intrinsics.checkNotNullExpressionValue(text3, "number4");
            UnlockDialog.setDigitText(dialog, text3, code, 3, 4);
            EditText text4 = (EditText) dialog.findCachedViewById(R.id.number5);
            Intrinsics.checkNotNullExpressionValue(text4, "number5");
            UnlockDialog.setDigitText(dialog, text4, code, 4, 5);
            EditText text5 = (EditText) dialog.findCachedViewById(R.id.number6);
            Intrinsics.checkNotNullExpressionValue(text5, "number6");
            UnlockDialog.setDigitText(dialog, text5, code, 5, 6);
            // a complete six-digit code enables the unlock button and is checked right away
            if (code.length() == 6) {
                TextView view = (TextView) dialog.findCachedViewById(R.id.unlock);
                Intrinsics.checkNotNullExpressionValue(view, "unlock");
                view.setEnabled(true);
                // Verification runs on every change that reaches six characters. After a wrong
                // code, the user must delete a digit and type again to retry.
                UnlockDialog.verifyPassword(dialog);
            } else {
                TextView view = (TextView) dialog.findCachedViewById(R.id.unlock);
                Intrinsics.checkNotNullExpressionValue(view, "unlock");
                view.setEnabled(false);
            }
        }
        return Unit.INSTANCE;
    }
}
