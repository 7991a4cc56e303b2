/*
 * Closes the dialog on any button press. It holds no state, so the one shared INSTANCE can serve
 * every dialog.
 */
package app.note.setting.tabs;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
