/*
 * RecyclerView adapter for a row of color choices kept as strings in a diffed list. Position 0 is
 * drawn as a "none" icon and position 1 as a picker icon. Later positions are parsed as colors and
 * drawn as filled circles. A click reports the item's string and position to onItemClick, then
 * stores that position in selectedIndex and rebinds every row, so only the selected color cell
 * shows its selection card.
 */
package app.core.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.note.adapters.diff.StringDiffCallback;
import app.ui.base.BaseDiffAdapter;
import app.util.UtilsKt;

import com.priberio.colornote.widget.R;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public class ColorPickerAdapter extends BaseDiffAdapter<String> {
    public final Function2<String, Integer, Unit> onItemClick;
    /**
     * Position of the last clicked cell, or -1 before any click. Only positions 2 and up can ever
     * show the selection card for it.
     */
    public int selectedIndex;

    public ColorPickerAdapter(Function2 onItemClick, boolean flag, int mask) {
        super(new StringDiffCallback());
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = onItemClick;
        // -1 matches no position, so no card is shown until the first click.
        this.selectedIndex = -1;
    }

    /**
     * The one-argument form the Kotlin callers use.
     */
    public ColorPickerAdapter(Function2 onItemClick) {
        this(onItemClick, false, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final String colorName = (String) this.getCurrentList().get(position);
        View itemView = holder.itemView;
        // Worked case: for the list [a, b, "#FF0000"], position 0 gets ic_none and position 1 gets
        // ic_color_picker whatever their strings are. Position 2 is filled red.
        if (position != 0) {
            if (position != 1) {
                if (this.selectedIndex == position) {
                    CardView cardView = (CardView) itemView.findViewById(R.id.cardSelection);
                    Intrinsics.checkNotNullExpressionValue(cardView, "cardSelection");
                    UtilsKt.show(cardView);
                } else {
                    CardView cardView = (CardView) itemView.findViewById(R.id.cardSelection);
                    Intrinsics.checkNotNullExpressionValue(cardView, "cardSelection");
                    UtilsKt.hide(cardView);
                }
                // Color.parseColor throws on strings it cannot read. The exception is swallowed
                // and the circle keeps whatever drawable it had, which on a recycled view is an
                // earlier item's.
                try {
                    ((CircleImageView) itemView.findViewById(R.id.colorPick)).setImageDrawable(new ColorDrawable(Color.parseColor(colorName)));
                } catch (Exception e) {
                }
            } else {
                ((CircleImageView) itemView.findViewById(R.id.colorPick)).setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_color_picker, null));
                CardView cardView = (CardView) itemView.findViewById(R.id.cardSelection);
                Intrinsics.checkNotNullExpressionValue(cardView, "cardSelection");
                UtilsKt.hide(cardView);
            }
        } else {
            ((CircleImageView) itemView.findViewById(R.id.colorPick)).setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_none, null));
            CardView cardView = (CardView) itemView.findViewById(R.id.cardSelection);
            Intrinsics.checkNotNullExpressionValue(cardView, "cardSelection");
            UtilsKt.hide(cardView);
        }
        // The listener captures this bind's colorName and position. It is replaced on every
        // rebind, so it stays current after notifyDataSetChanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                Function2<String, Integer, Unit> listener = ColorPickerAdapter.this.onItemClick;
                Intrinsics.checkNotNullExpressionValue(colorName, "colorName");
                // The callback runs before selectedIndex changes, so during the call the adapter
                // still holds the previous selection. Example: with 2 selected, a click on 4
                // reports position 4 and sets selectedIndex to 4. The full rebind then hides the
                // card on 2 and shows it on 4. A click on 0 or 1 hides every card.
                listener.invoke(colorName, position);
                ColorPickerAdapter adapter = ColorPickerAdapter.this;
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "LayoutInflater.from(this.context)");
        // attachToRoot is false because the RecyclerView attaches item views itself. The same view
        // then goes in as both holder arguments.
        View view = inflater.inflate(R.layout.item_color_pick, parent, false);
        return new ColorPickerViewHolder(view, view);
    }
}
