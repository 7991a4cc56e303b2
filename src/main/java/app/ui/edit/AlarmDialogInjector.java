package app.ui.edit;

import com.priberio.note.ui.edit.AlarmDialog;

/** Injects the dependencies of an {@link AlarmDialog}. */
public interface AlarmDialogInjector {
  /**
   * Called once per dialog instance, before its injected members are read.
   */
  void injectAlarmDialog(AlarmDialog alarmDialog);
}
