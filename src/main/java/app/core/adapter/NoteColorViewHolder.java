/*
 * View holder for NoteColorAdapter items. That adapter passes the inflated view as both arguments,
 * so view and itemView are the same object.
 */
package app.core.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NoteColorViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public NoteColorViewHolder(View view, View itemView) {
        super(itemView);
        this.view = view;
    }
}
