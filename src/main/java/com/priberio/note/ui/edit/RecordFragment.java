package com.priberio.note.ui.edit;

import android.media.MediaRecorder;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.priberio.colornote.widget.R;

import app.ui.base.BaseNavFragment;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Job;

/**
 * Records audio into a file through a single MediaRecorder that is created lazily on first use.
 * The stop button ends recording and releases that recorder.
 */
public final class RecordFragment extends BaseNavFragment {
    public final Lazy recorder = LazyKt.lazy(RecorderFactory.INSTANCE);

    public HashMap viewCache;
    public Job recordJob;
    public String audioPath;

    public RecordFragment() {
        super(R.layout.fragment_record);
    }

    /**
     * Every caller gets the same recorder instance from the lazy delegate. The source, format and
     * encoder are already set on it.
     */
    public static final MediaRecorder getRecorder(RecordFragment recordFragment) {
        return (MediaRecorder) recordFragment.recorder.getValue();
    }

    /**
     * Caches view lookups by id. A miss calls findViewById on getView() and stores the result, even a
     * null one. If getView() is null, nothing is cached and null is returned.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void setupViews() {
        findCachedViewById(R.id.btnRecord).setOnClickListener(new RecordStartListener(this));
        findCachedViewById(R.id.btnStop).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // recordJob is assigned only after the recorder has started. Pressing stop before
                // that does nothing.
                Job job = RecordFragment.this.recordJob;
                if (job != null) {
                    // The job is cancelled before the recorder is stopped and released.
                    job.cancel((CancellationException) null);
                    RecordFragment.getRecorder(RecordFragment.this).stop();
                    RecordFragment.getRecorder(RecordFragment.this).release();
                    // The clip goes back to the editor the way the camera's image does.
                    NavHostFragment.findNavController(RecordFragment.this).getPreviousBackStackEntry().getSavedStateHandle().set("audio", audioPath);
                    NavHostFragment.findNavController(RecordFragment.this).popBackStack();
                    return;
                } else {
                    return;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache makes later lookups call findViewById again instead of returning
        // views cached from an earlier root.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recording still running when the screen goes is stopped and its recorder released.
        if (this.recordJob != null && this.recordJob.isActive()) {
            this.recordJob.cancel((CancellationException) null);
            getRecorder(this).stop();
            getRecorder(this).release();
        }
    }

    @Override
    public void onFragmentReady() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    @Override
    public void setupObservers() {
    }

}
