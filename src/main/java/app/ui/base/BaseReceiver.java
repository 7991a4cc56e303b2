/*
 * Abstract BroadcastReceiver with no members; subclasses implement onReceive.
 */
package app.ui.base;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {

}
