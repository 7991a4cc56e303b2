package app.note.setting.tabs;

import android.app.AlertDialog;

import com.priberio.note.model.TabMenu;
import com.priberio.note.ui.main.setting.SettingFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Asks for confirmation before deleting a tab menu entry from settings.
 */
public final class TabMenuRemoveHandler extends FunctionReferenceImpl implements Function1 {
    public TabMenuRemoveHandler(SettingFragment settingFragment) {
        super(1, settingFragment, SettingFragment.class, "onRemoveClick", "onRemoveClick(Lcom/priberio/note/model/TabMenu;)V", 0);
    }

    @Override // Function1
    public Object invoke(Object o) {
        TabMenu tabMenu2 = (TabMenu) o;
        SettingFragment settingFragment = (SettingFragment) this.receiver;
        int i = SettingFragment.DEFAULT_TAB;
        Objects.requireNonNull(settingFragment);
        // A null entry shows no dialog and does nothing.
        if (tabMenu2 != null) {
            // The numeric ids are Android's built-in resources for the buttons and the dialog
            // icon.
            new AlertDialog.Builder(settingFragment.getContext()).setTitle("Delete entry").setMessage("Are you sure you want to delete this entry?").setPositiveButton(17039379, new DeleteTabMenuListener(settingFragment, tabMenu2)).setNegativeButton(17039369, DismissDialogListener.INSTANCE).setIcon(17301543).show();
        }
        return Unit.INSTANCE;
    }
}
