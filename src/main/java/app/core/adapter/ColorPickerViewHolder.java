package app.core.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * view and itemView are the same view in the only caller shown.
 */
public final class ColorPickerViewHolder extends RecyclerView.b0_2 {
    public final View view;

    public ColorPickerViewHolder(View view, View itemView) {
        super(itemView);
        this.view = view;
    }
}
