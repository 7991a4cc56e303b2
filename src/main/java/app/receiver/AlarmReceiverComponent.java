/*
 * Injection entry point that the alarm receiver base casts its component to.
 */
package app.receiver;

import com.priberio.note.receiver.AlarmBroadcastReceiver;

public interface AlarmReceiverComponent {

  void inject(AlarmBroadcastReceiver broadcastReceiver);
}
