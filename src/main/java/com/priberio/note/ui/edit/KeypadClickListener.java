/*
 * Turns each keypad button press into an edit of the dialog's password LiveData, a verify, or a
 * dismiss. UnlockDialog.onViewCreated creates one instance per button with a fixed key code.
 * onClick branches on that code and calls back into UnlockDialog's static helpers, so all state
 * lives in the dialog's shared password LiveData.
 */
package com.priberio.note.ui.edit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Maps a key code to a keypad action on the dialog passed in. Every branch acts on
 * that UnlockDialog.
 */
public final class KeypadClickListener implements View.OnClickListener {
    public final int key;
    public final UnlockDialog dialog;

    public KeypadClickListener(final int key, final UnlockDialog dialog) {
        this.key = key;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final int n = this.key;
        // Codes 0 to 2 and 6 to 12 each append one digit. The code-to-digit mapping matches the
        // button wiring in onViewCreated; for example, btn8 gets code 0 and appends "8".
        if (n == 0) {
            UnlockDialog.appendDigit(this.dialog, "8");
            return;
        }
        if (n == 1) {
            UnlockDialog.appendDigit(this.dialog, "9");
            return;
        }
        if (n == 2) {
            UnlockDialog.appendDigit(this.dialog, "0");
            return;
        }
        if (n == 3) {
            String value;
            if ((value = (String)this.dialog.getPasswordLiveData().getValue()) == null) {
                value = "";
            }
            Intrinsics.checkNotNullExpressionValue(value, "passwordLiveData.value ?: \"\"");
            // Delete drops the last character. A blank value is left alone, so delete on "" never
            // reaches substring(0, -1). For example, "123" posts "12".
            if (!StringsKt.isBlank(value)) {
                this.dialog.getPasswordLiveData().postValue(value.substring(0, value.length() - 1));
            }
            return;
        }
        if (n == 4) {
            UnlockDialog.verifyPassword(this.dialog);
            return;
        }
        if (n == 5) {
            this.dialog.dismiss();
            return;
        }
        if (n == 6) {
            UnlockDialog.appendDigit(this.dialog, "1");
            return;
        }
        if (n == 7) {
            UnlockDialog.appendDigit(this.dialog, "2");
            return;
        }
        if (n == 8) {
            UnlockDialog.appendDigit(this.dialog, "3");
            return;
        }
        if (n == 9) {
            UnlockDialog.appendDigit(this.dialog, "4");
            return;
        }
        if (n == 10) {
            UnlockDialog.appendDigit(this.dialog, "5");
            return;
        }
        if (n == 11) {
            UnlockDialog.appendDigit(this.dialog, "6");
            return;
        }
        if (n == 12) {
            UnlockDialog.appendDigit(this.dialog, "7");
            return;
        }
        throw null;
    }
}
