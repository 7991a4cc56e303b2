/*
 * Applies a toolbar menu choice, identified by a string resource id, to MainFragment. Sort choices
 * save a sort number in the fragment's settings and re-sort through the view model at once. Layout
 * choices save a layout number and post the same number to the view model's layout type. Any other
 * id does nothing.
 */
package app.main;

import android.view.View;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.main.MainFragment;

import java.util.List;

public final class MainToolbarMenuClickListener implements View.OnClickListener {
    /**
     * String resource id of the chosen menu entry, which selects the switch case below.
     */
    public final int menuItemId;
    public final MainFragment fragment;
    public final List items;

    public MainToolbarMenuClickListener(int menuItemId, MainFragment fragment, List list) {
        this.menuItemId = menuItemId;
        this.fragment = fragment;
        this.items = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        switch (this.menuItemId) {
            // Sort numbers in use are aToZ 3, remind 1, timeToAdd 4 and timeToEdit 5; in each case
            // the stored preference and the immediate sort change together.
            case R.string.aToZ:
                fragment.settingPref.setSortType(3);
                fragment.getViewModel().sortByTitle();
                break;
            // Layout numbers in use are detail 1, collection 2, small_detail 3 and
            // small_collection 4; in each case the saved value equals the posted one.
            case R.string.collection:
                fragment.settingPref.setLayoutType(2);
                fragment.getViewModel().getLayoutType().postValue(2);
                break;
            case R.string.detail:
                fragment.settingPref.setLayoutType(1);
                fragment.getViewModel().getLayoutType().postValue(1);
                break;
            case R.string.remind:
                fragment.settingPref.setSortType(1);
                fragment.getViewModel().sortByAlarm();
                break;
            case R.string.small_collection:
                fragment.settingPref.setLayoutType(4);
                fragment.getViewModel().getLayoutType().postValue(4);
                break;
            case R.string.small_detail:
                fragment.settingPref.setLayoutType(3);
                fragment.getViewModel().getLayoutType().postValue(3);
                break;
            case R.string.timeToAdd:
                fragment.settingPref.setSortType(4);
                fragment.getViewModel().sortByCreatedDateTime();
                break;
            case R.string.timeToEdit:
                fragment.settingPref.setSortType(5);
                fragment.getViewModel().sortByUpdateDateTime();
                break;
            default:
                break;
        }
    }
}
