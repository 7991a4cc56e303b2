/*
 * Carries an optional tab into the edit tab dialog. fromBundle reads it from the navigation
 * Bundle, the no-argument constructor gives null, and equality and hashing depend on the tab
 * alone.
 */
package app.note.setting.tabs;

import android.os.Bundle;
import android.os.Parcelable;

import com.priberio.note.model.TabMenu;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import app.common.text.util.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class EditTabMenuDialogArgs implements NavArgs {
    public final TabMenu tabMenu;

    public EditTabMenuDialogArgs() {
        this(null);
    }

    public static final EditTabMenuDialogArgs fromBundle(Bundle bundle) {
        TabMenu tabMenu;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(EditTabMenuDialogArgs.class.getClassLoader());
        // An absent key is not an error here and yields args with a null tab.
        if (!bundle.containsKey("tabMenu")) {
            tabMenu = null;
        } else if (Parcelable.class.isAssignableFrom(TabMenu.class) || Serializable.class.isAssignableFrom(TabMenu.class)) {
            // bundle.get returns whatever object is stored, and the cast throws ClassCastException
            // if the key holds something other than a TabMenu.
            tabMenu = (TabMenu) bundle.get("tabMenu");
        } else {
            // Raised only if TabMenu implements neither Parcelable nor Serializable, which is
            // fixed per class and not per bundle.
            throw new UnsupportedOperationException(StringBuilders.appendClassName(TabMenu.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return new EditTabMenuDialogArgs(tabMenu);
    }

    public EditTabMenuDialogArgs(TabMenu tabMenu) {
        this.tabMenu = tabMenu;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof EditTabMenuDialogArgs) && Intrinsics.areEqual(this.tabMenu, ((EditTabMenuDialogArgs) obj).tabMenu)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        TabMenu tabMenu = this.tabMenu;
        if (tabMenu != null) {
            // Two args with null tabs are equal, and both hash to 0.
            return tabMenu.hashCode();
        }
        return 0;
    }

    public String toString() {
        // Example: with no tab, the text is EditTabMenuDialogArgs(tabMenu=null).
        return StringBuilders.builderOf("EditTabMenuDialogArgs(tabMenu=").append(this.tabMenu).append(")").toString();
    }
}
