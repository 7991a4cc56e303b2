/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. Items can be dragged up and
 * down but never swiped, and the last adapter position can neither be dragged nor used as a drop
 * target. Each accepted move is reported to the OnItemMoveListener with the source and target
 * positions, and updating the data and adapter is left to the listener.
 */
package app.ui.reorder;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemMoveCallback extends ItemTouchHelper.Callback {
    public final OnItemMoveListener listener;

    public ItemMoveCallback(final OnItemMoveListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "mListener");


        this.listener = listener;
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Swipe flags are zero, so no item is swiped and onSwiped only checks its argument for
        // null.
        final int swipeFlags = 0;
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();

        // The last item stays in place.
        if (adapter != null && viewHolder.getAdapterPosition() == adapter.getItemCount() - 1) {
            return 0;
        }

        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Example: with five items, dropping onto position 4 is refused, while moving from 1 to 2
        // reaches the listener.
        if (adapter != null && target.getAdapterPosition() == adapter.getItemCount() - 1) {
            return false;
        }

        listener.onItemMoved(holder.getAdapterPosition(), target.getAdapterPosition());
        // false is returned after notifying the listener too, so ItemTouchHelper's onMoved
        // callback is not invoked.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
