/*
 * Adds horizontal gaps to RecyclerView items using the fragment's _5sdp dimension: every item gets
 * the gap on its right, and only the item at position 0 also gets it on its left.
 */
package app.ui.edit;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.edit.EditorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditorItemSpacing extends RecyclerView.ItemDecoration {
    public final EditorFragment fragment;

    public EditorItemSpacing(EditorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Starts from zero on all sides, so only the sides set below get space and top and bottom
        // stay zero.
        outRect.set(0, 0, 0, 0);
        int space = (int)fragment.getResources().getDimension(R.dimen._5sdp);
        if (itemPosition == 0) {
            outRect.left = space;
        }

        outRect.right = space;
    }
}
