/*
 * Injects dependencies into the alarm broadcast receiver on its first onReceive call, using the
 * Hilt component found from the receiving context. A volatile flag plus a lock form a
 * double-checked guard so overlapping deliveries inject once, and the concrete receiver must be an
 * AlarmBroadcastReceiver or the cast fails.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import app.ui.base.BaseReceiver;

import com.priberio.note.receiver.AlarmBroadcastReceiver;

public abstract class AlarmReceiverBase extends BaseReceiver {

    public final Object lock = new Object();

    public volatile boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    AlarmReceiverComponent entryPoint = (AlarmReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context);
                    entryPoint.inject((AlarmBroadcastReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
