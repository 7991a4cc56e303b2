/*
 * Redraws the unlock keypad whenever the dialog's password LiveData changes.
 * UnlockDialog.onViewCreated registers it against the view lifecycle. Each call splits the code
 * across six digit fields through setDigitText, one character per field. It then toggles the
 * unlock button and, once six digits are present, triggers verification.
 */
package com.priberio.note.ui.edit;

import android.widget.EditText;
import android.widget.TextView;

import com.priberio.colornote.widget.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordObserver extends Lambda implements Function1 {
    public final UnlockDialog dialog;

    public PasswordObserver(final UnlockDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object value) {
        String code = (String) value;
        // A null value leaves the fields and the button unchanged.
        if (code != null) {
            EditText field1 = (EditText) dialog.findCachedViewById(R.id.number1);
            Intrinsics.checkNotNullExpressionValue(field1, "number1");
            // Field n shows character n-1. For code "12", fields one and two show "1" and "2", and
            // fields three to six are cleared because their substring calls throw.
            UnlockDialog.setDigitText(dialog, field1, code, 0, 1);
            EditText field2 = (EditText) dialog.findCachedViewById(R.id.number2);
            Intrinsics.checkNotNullExpressionValue(field2, "number2");
            UnlockDialog.setDigitText(dialog, field2, code, 1, 2);
            EditText field3 = (EditText) dialog.findCachedViewById(R.id.number3);
            Intrinsics.checkNotNullExpressionValue(field3, "number3");
            UnlockDialog.setDigitText(dialog, field3, code, 2, 3);
            EditText field4 = (EditText) dialog.findCachedViewById(R.id.number4);
            Intrinsics.checkNotNullExpressionValue(field4, "number4");
            UnlockDialog.setDigitText(dialog, field4, code, 3, 4);
            EditText field5 = (EditText) dialog.findCachedViewById(R.id.number5);
            Intrinsics.checkNotNullExpressionValue(field5, "number5");
            UnlockDialog.setDigitText(dialog, field5, code, 4, 5);
            EditText field6 = (EditText) dialog.findCachedViewById(R.id.number6);
            Intrinsics.checkNotNullExpressionValue(field6, "number6");
            UnlockDialog.setDigitText(dialog, field6, code, 5, 6);
            // a complete six-digit code enables the unlock button and is checked right away
            if (code.length() == 6) {
                TextView view = (TextView) dialog.findCachedViewById(R.id.unlock);
                Intrinsics.checkNotNullExpressionValue(view, "unlock");
                view.setEnabled(true);
                UnlockDialog.verifyPassword(dialog);
            } else {
                // Shorter codes, including the empty one left after deleting the last digit, keep
                // unlock disabled.
                TextView view = (TextView) dialog.findCachedViewById(R.id.unlock);
                Intrinsics.checkNotNullExpressionValue(view, "unlock");
                view.setEnabled(false);
            }
        }
        // The Function1 contract needs a return value; Unit signals that nothing is produced.
        return Unit.INSTANCE;
    }
}
