package app.note.setting.tabs;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.main.setting.EditTabMenuDialog;

import f0.o.c.k;

/**
 * Adds spacing between tab menu items in the dialog's list.
 */
public final class TabMenuItemDecoration extends RecyclerView.ItemDecoration {
    public final EditTabMenuDialog dialog;

    public TabMenuItemDecoration(EditTabMenuDialog editTabMenuDialog) {
        this.dialog = editTabMenuDialog;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.l
    public void getItemOffsets(Rect rect, int i, RecyclerView recyclerView) {
        k.e(rect, "outRect");
        k.e(recyclerView, "parent");
        int dimension = (int) this.dialog.x().getDimension(R.dimen._5sdp);
        // The first item gets no left gap, so the spacing appears only between items, not before
        // the first one.
        if (i > 0) {
            rect.left = dimension;
        }
    }
}
