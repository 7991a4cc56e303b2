/*
 * Asks for confirmation before a tab menu entry is deleted. invoke, bound to a SettingFragment,
 * shows an alert whose Yes button hands the tab to DeleteTabMenuListener and whose No button only
 * closes it.
 */
package app.note.setting.tabs;

import android.app.AlertDialog;

import com.priberio.note.model.TabMenu;
import com.priberio.note.ui.main.setting.SettingFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TabMenuRemoveHandler extends FunctionReferenceImpl implements Function1 {
    public TabMenuRemoveHandler(SettingFragment settingFragment) {
        super(1, settingFragment, SettingFragment.class, "onRemoveClick", "onRemoveClick(Lcom/priberio/note/model/TabMenu;)V", 0);
    }

    @Override // Function1
    public Object invoke(Object clicked) {
        TabMenu tabMenu = (TabMenu) clicked;
        SettingFragment settingFragment = (SettingFragment) this.receiver;
        Objects.requireNonNull(settingFragment);
        // A null tab shows nothing and still returns Unit.
        if (tabMenu != null) {
            // Nothing is deleted here. Deletion starts only when the positive button is pressed,
            // and the shared DismissDialogListener handles the negative one.
            new AlertDialog.Builder(settingFragment.getContext()).setTitle("Delete entry").setMessage("Are you sure you want to delete this entry?").setPositiveButton(android.R.string.yes, new DeleteTabMenuListener(settingFragment, tabMenu)).setNegativeButton(android.R.string.no, DismissDialogListener.INSTANCE).setIcon(android.R.drawable.ic_dialog_alert).show();
        }
        return Unit.INSTANCE;
    }
}
