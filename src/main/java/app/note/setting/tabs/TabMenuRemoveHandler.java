package app.note.setting.tabs;

import android.app.AlertDialog;

import com.priberio.note.model.TabMenu;
import com.priberio.note.ui.main.setting.SettingFragment;

import f0.o.b.l;
import f0.o.c.j;

import java.util.Objects;

/**
 * Asks for confirmation before deleting a tab menu entry from settings.
 */
public final class TabMenuRemoveHandler extends j implements l {
    public TabMenuRemoveHandler(SettingFragment settingFragment) {
        super(1, settingFragment, SettingFragment.class, "onRemoveClick", "onRemoveClick(Lcom/priberio/note/model/TabMenu;)V", 0);
    }

    @Override // f0.o.b.l
    public Object f(Object o) {
        TabMenu tabMenu2 = (TabMenu) o;
        SettingFragment settingFragment = (SettingFragment) this.f_3;
        int i = SettingFragment.DEFAULT_TAB;
        Objects.requireNonNull(settingFragment);
        // A null entry shows no dialog and does nothing.
        if (tabMenu2 != null) {
            // The numeric ids are Android's built-in resources for the buttons and the dialog
            // icon.
            new AlertDialog.Builder(settingFragment.l()).setTitle("Delete entry").setMessage("Are you sure you want to delete this entry?").setPositiveButton(17039379, new DeleteTabMenuListener(settingFragment, tabMenu2)).setNegativeButton(17039369, DismissDialogListener.INSTANCE).setIcon(17301543).show();
        }
        return f0.k.a;
    }
}
