/*
 * Spaces the items of the edit tab dialog's RecyclerView by adding a left gap before every item
 * except the first.
 */
package app.note.setting.tabs;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.main.setting.EditTabMenuDialog;

import kotlin.jvm.internal.Intrinsics;

public final class TabMenuItemDecoration extends RecyclerView.ItemDecoration {
    public final EditTabMenuDialog dialog;

    public TabMenuItemDecoration(EditTabMenuDialog editTabMenuDialog) {
        this.dialog = editTabMenuDialog;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, int itemPosition, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The dimension is read on every call and cut to an int, so 7.6 px becomes 7.
        int dimension = (int) this.dialog.getResources().getDimension(R.dimen._5sdp);
        // Position 0 keeps a zero left offset, so gaps appear only between items and not before
        // the first.
        if (itemPosition > 0) {
            rect.left = dimension;
        }
    }
}
