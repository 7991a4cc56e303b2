/*
 * Opens the category screen for a tab tapped in settings. invoke is bound to a SettingFragment as
 * its receiver, finds that fragment's NavController, and navigates with the tab stored in a Bundle
 * under "tabMenu".
 */
package app.note.setting.tabs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.TabMenu;
import com.priberio.note.ui.main.setting.SettingFragment;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TabMenuClickHandler extends FunctionReferenceImpl implements Function1 {
    public TabMenuClickHandler(SettingFragment settingFragment) {
        // The fragment given here is stored as the receiver for invoke. Arity 1 and the signature
        // identify onTabClick(TabMenu).
        super(1, settingFragment, SettingFragment.class, "onTabClick", "onTabClick(Lcom/priberio/note/model/TabMenu;)V", 0);
    }

    @Override // Function1
    public Object invoke(Object clicked) {
        TabMenu tabMenu = (TabMenu) clicked;
        SettingFragment settingFragment = (SettingFragment) this.receiver;
        Intrinsics.checkNotNullParameter(settingFragment, "$this$findNavController");
        // findNavController searches the fragment and its parents for a NavController and throws
        // IllegalStateException when none is found.
        NavController navController = NavHostFragment.findNavController(settingFragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        Bundle bundle = new Bundle();
        // The class test picks the Bundle method that matches the interfaces TabMenu implements.
        // If it implements neither, the bundle goes out without the key. "tabMenu" is the same key
        // EditTabMenuDialogArgs.fromBundle looks up.
        if (Parcelable.class.isAssignableFrom(TabMenu.class)) {
            bundle.putParcelable("tabMenu", (Parcelable) (Object) tabMenu);
        } else if (Serializable.class.isAssignableFrom(TabMenu.class)) {
            bundle.putSerializable("tabMenu", (Serializable) (Object) tabMenu);
        }
        // The destination id is fixed, so every tab opens the same screen and differs only in its
        // argument.
        navController.navigate(R.id.action_settingFragment_to_categoryFragment, bundle);
        return Unit.INSTANCE;
    }
}
