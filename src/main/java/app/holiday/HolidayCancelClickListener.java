/*
 * Supplies one shared dialog button listener whose onClick ignores the click, reused through
 * INSTANCE instead of creating new objects.
 */
package app.holiday;

import android.content.DialogInterface;

public final class HolidayCancelClickListener implements DialogInterface.OnClickListener {
    public static final HolidayCancelClickListener INSTANCE = new HolidayCancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
