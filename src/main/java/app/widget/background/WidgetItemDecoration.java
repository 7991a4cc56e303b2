/*
 * Spaces the widget activity's grid items. The first row, the first spanCount positions, gets a
 * tall top margin and later rows a small one, while left and right gaps alternate by position
 * parity.
 */
package app.widget.background;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.widget.WidgetActivity;

public final class WidgetItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        int firstRowTop = (int) this.activity.getResources().getDimension(R.dimen._50sdp);
        int wideGap = (int) this.activity.getResources().getDimension(R.dimen._5sdp);
        int narrowGap = (int) this.activity.getResources().getDimension(R.dimen._3sdp);
        // Items of the first row get a larger top margin
        if (position < this.activity.spanCount) {
            outRect.top = firstRowTop;
        } else {
            outRect.top = wideGap;
        }

        // Even positions take the wide gap on the left and the narrow one on the right, and odd
        // positions the reverse. For example, position 3 gets _3sdp on the left and _5sdp on the
        // right.
        if (position % 2 == 0) {
            outRect.right = narrowGap;
            outRect.left = wideGap;
        } else {
            outRect.left = narrowGap;
            outRect.right = wideGap;
        }

    }

    public WidgetItemDecoration(WidgetActivity activity) {
        this.activity = activity;
    }

    public final WidgetActivity activity;
}
