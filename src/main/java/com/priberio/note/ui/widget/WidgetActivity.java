/*
 * Configures a home-screen widget. The activity reads the widget id from the launching intent's
 * extras and finishes at once without a valid one. With an id, it sets up a two-column grid. The
 * grid's decoration, note click handler, check-button listener and list observer each receive this
 * activity, and the view model's widget notes feed the grid.
 */
package com.priberio.note.ui.widget;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.adapter.NoteAdapter;
import app.core.adapter.NoteAdapterFormsKt;
import app.widget.background.HiltWidgetActivityBase;
import app.widget.background.WidgetCheckClickListener;
import app.widget.background.WidgetItemDecoration;
import app.widget.background.WidgetListObserver;
import app.widget.background.WidgetNoteClickHandler;

import com.priberio.colornote.widget.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * The widget's configuration screen: lists the notes in a grid, and the note picked becomes the
 * widget's note (WidgetNoteClickHandler). Leaving without a pick cancels the widget.
 */
public final class WidgetActivity extends HiltWidgetActivityBase {
    /** Notes per row; WidgetItemDecoration spaces the first row and the two columns by it. */
    public final int spanCount = 2;
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * Created on first lookup; maps view ids to the views findCachedViewById found.
     */
    public HashMap viewCache;
    /**
     * Resolved on the first getViewModel call from the activity's own store and default factory,
     * so the same instance survives a configuration change.
     */
    public final Lazy<WidgetViewModel> viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(WidgetViewModel.class), this::getViewModelStore,
            this::getDefaultViewModelProviderFactory);
    public final Lazy<NoteAdapter> adapter = LazyKt.lazy(
            () -> NoteAdapterFormsKt.NoteAdapter(new WidgetNoteClickHandler(this), null, false, false, 2));

    public final int getAppWidgetId() {
        return appWidgetId;
    }

    public final WidgetViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    /**
     * A null lookup result is stored but reads as absent, so a missing view is searched for again
     * on each call. Lookups find views only after setContentView.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until a note is picked, leaving cancels the widget.
        setResult(RESULT_CANCELED);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // Missing extras and a missing id both end here, before setContentView, so no view,
        // adapter or view model is created.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        setContentView(R.layout.activity_widget);
        RecyclerView notes = (RecyclerView) findCachedViewById(R.id.rcvWidgetNote);
        notes.setLayoutManager(new GridLayoutManager(this, spanCount));
        notes.addItemDecoration(new WidgetItemDecoration(this));
        notes.setAdapter(adapter.getValue());
        findCachedViewById(R.id.check).setOnClickListener(new WidgetCheckClickListener(this));
        // With this activity as owner, updates are delivered only while it is started and stop
        // once it is destroyed.
        getViewModel().getWidgetNotes().observe(this, new WidgetListObserver(this)::invoke);
    }
}
