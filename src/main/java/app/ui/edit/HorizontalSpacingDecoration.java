/*
 * Gives every RecyclerView item equal left and right gaps of the _10sdp dimension, read from the
 * resources of the RecyclerView passed in at construction.
 */
package app.ui.edit;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.colornote.widget.R;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;

    public HorizontalSpacingDecoration(RecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The dimension is read in pixels and cast to int, dropping any fraction; top and bottom
        // are not touched.
        outRect.left = (int)recyclerView.getResources().getDimension(R.dimen._10sdp);
        outRect.right = outRect.left;
    }
}
