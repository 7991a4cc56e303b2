/*
 * Feeds rows of CheckList items to a home-screen collection widget. The items and a display type
 * come from a Bundle stored under "bundle" in the intent given at construction. They are reloaded
 * whenever the widget asks for a data refresh, and getViewAt builds one RemoteViews row for each
 * item.
 */
package app.widget.background;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.CheckList;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the platform show its default loading view.
        return null;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * The position doubles as the id, so ids follow list order.
     */
    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public void onDataSetChanged() {
        // Without a bundle extra, the previous items and type are kept. A bundle without
        // "data_list" makes checkNotNull throw.
        Bundle bundle = this.intent.getBundleExtra("bundle");
        if (bundle != null) {
            ArrayList list = bundle.getParcelableArrayList("data_list");
            Intrinsics.checkNotNull(list);
            this.items = list;
            this.viewType = bundle.getInt("data_type");
        }
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Object item = this.items.get(position);
        CheckList checkList = (CheckList) item;
        // Type 1 picks the plain text row layout. Any other type, including 0 before any data
        // arrives, picks the checkbox row layout.
        RemoteViews remoteViews = this.viewType == 1 ? new RemoteViews(this.context.getPackageName(), R.layout.item_note_item_string_widget) : new RemoteViews(this.context.getPackageName(), R.layout.item_note_item_checkbox_widget);
        // Type 2 is a checklist, which shows the checkbox
        if (this.viewType == 2) {
            remoteViews.setViewVisibility(R.id.checkbox, View.VISIBLE);
            remoteViews.setImageViewResource(R.id.checkbox, checkList.isSelected() ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_uncheck);
        } else {
            // Every type other than 2 hides the checkbox, so type 0 gets the checkbox layout with
            // its box hidden.
            remoteViews.setViewVisibility(R.id.checkbox, View.GONE);
        }

        remoteViews.setTextViewText(R.id.content, checkList.getTextfield());
        return remoteViews;
    }

    public WidgetRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        this.items = new ArrayList<>();
    }

    public final Context context;
    public final Intent intent;
    /**
     * Stays 0 until onDataSetChanged reads "data_type" from a bundle.
     */
    public int viewType;
    public ArrayList<CheckList> items;
}
