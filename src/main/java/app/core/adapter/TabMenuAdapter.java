/*
 * RecyclerView adapter for a strip of tabs plus an add entry. Each TabMenu's getType() serves as
 * its view type: type 1 is drawn as the add entry, and any other type as a titled tab with a color
 * dot and an optional remove icon. A tap on a tab sends its TabMenu to onTabClick, and a tap on
 * the remove icon sends it to onRemoveClick. A tap on the add entry sends null to onTabClick.
 */
package app.core.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.note.adapters.diff.TabMenuDiffCallback;
import app.ui.base.BaseDiffAdapter;
import app.util.UtilsKt;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.TabMenu;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TabMenuAdapter extends BaseDiffAdapter<TabMenu> {
    public final Function1<TabMenu, Unit> onRemoveClick;
    public final Function1<TabMenu, Unit> onTabClick;

    /**
     * Holder for the add entry. Its bind reads no item data.
     */
    public static final class AddTabViewHolder extends RecyclerView.ViewHolder {
        public AddTabViewHolder(View item) {
            super(item);
            Intrinsics.checkNotNullParameter(item, "item");
        }
    }

    public static final class TabViewHolder extends RecyclerView.ViewHolder {
        public TabViewHolder(View item) {
            super(item);
            Intrinsics.checkNotNullParameter(item, "item");
        }
    }

    public TabMenuAdapter(Function1<? super TabMenu, Unit> onTabClick, Function1<? super TabMenu, Unit> onRemoveClick) {
        super(new TabMenuDiffCallback());
        Intrinsics.checkNotNullParameter(onTabClick, "onTabClick");
        Intrinsics.checkNotNullParameter(onRemoveClick, "onRemoveClick");
        this.onTabClick = (Function1<TabMenu, Unit>) onTabClick;
        this.onRemoveClick = (Function1<TabMenu, Unit>) onRemoveClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only viewType 1 inflates item_tab_add. Every other value becomes an ordinary tab.
        if (viewType != 1) {
            return new TabViewHolder(UtilsKt.inflate(parent, R.layout.item_tab));
        }
        return new AddTabViewHolder(UtilsKt.inflate(parent, R.layout.item_tab_add));
    }

    @Override
    public int getItemViewType(int position) {
        return ((TabMenu) this.getCurrentList().get(position)).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder class follows from the view type. The add entry has no TabMenu, so it reports
        // null, and the onTabClick handler must accept null.
        if (holder instanceof AddTabViewHolder) {
            View view = holder.itemView;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    TabMenuAdapter.this.onTabClick.invoke(null);
                }
            });
        } else if (holder instanceof TabViewHolder) {
            TabMenu menu = (TabMenu) this.getCurrentList().get(position);
            View itemView = holder.itemView;
            // The remove icon is shown only when getRemovable() is true. It is hidden otherwise,
            // so a recycled row does not keep it.
            if (menu.getRemovable()) {
                ImageView imageView = (ImageView) itemView.findViewById(R.id.ivRemove);
                Intrinsics.checkNotNullExpressionValue(imageView, "ivRemove");
                UtilsKt.show(imageView);
            } else {
                ImageView imageView = (ImageView) itemView.findViewById(R.id.ivRemove);
                Intrinsics.checkNotNullExpressionValue(imageView, "ivRemove");
                UtilsKt.hide(imageView);
            }
            TextView textView = (TextView) itemView.findViewById(R.id.tvTabTitle);
            Intrinsics.checkNotNullExpressionValue(textView, "tvTabTitle");
            textView.setText(menu.getTitle());
            ((ImageView) itemView.findViewById(R.id.ivRemove)).setOnClickListener(new View.OnClickListener() {

                // The icon's own listener takes the tap, so a remove does not also fire the row's
                // tab click.
                @Override
                public final void onClick(View view) {
                    TabMenuAdapter.this.onRemoveClick.invoke(menu);
                }
            });
            // Both listeners capture this bind's menu and are replaced on the next bind.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    TabMenuAdapter.this.onTabClick.invoke(menu);
                }
            });
            // Color.parseColor throws on a string it cannot read. The error is swallowed, and the
            // dot keeps any earlier color filter.
            try {
                ((CircleImageView) itemView.findViewById(R.id.ivColor)).setColorFilter(Color.parseColor(menu.getColor()));
            } catch (Exception e) {
            }
        }
    }
}
