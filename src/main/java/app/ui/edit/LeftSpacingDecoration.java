/*
 * Adds a left gap of the fragment's _10sdp dimension to every RecyclerView item and leaves the
 * other three sides of the rect untouched.
 */
package app.ui.edit;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.edit.EditorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LeftSpacingDecoration extends RecyclerView.ItemDecoration {
    public final EditorFragment fragment;

    public LeftSpacingDecoration(EditorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Resources come from the fragment, so it must be attached when the RecyclerView asks for
        // offsets.
        outRect.left = (int)fragment.getResources().getDimension(R.dimen._10sdp);
    }
}
