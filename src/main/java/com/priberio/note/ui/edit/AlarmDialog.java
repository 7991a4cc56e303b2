/*
 * Shows a dialog where the user picks a date, a time and a repeat option for a note alarm. One
 * Calendar collects the picks: onDateSet and onTimeSet write into it and refresh the matching
 * labels, and the spinner stores its chosen position in selectedRepeatIndex. EditViewModel comes
 * from the activity's store, so the note state it observes is shared at activity scope. Views are
 * reached through findCachedView, whose cache is emptied in onDestroyView.
 */
package com.priberio.note.ui.edit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.core.CoreUtilsKt;
import app.ui.edit.HiltAlarmDialog;
import app.ui.edit.NoteAlarmObserver;

import com.priberio.colornote.widget.R;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.AlarmDialogClickListener;

public final class AlarmDialog extends HiltAlarmDialog implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener {
    public HashMap viewCache;
    /**
     * Starts at the current moment, so any field the pickers never set keeps the value from
     * creation time, seconds included.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Stays -1 until the spinner reports a selection; after that it holds the zero-based position
     * in the repeat array.
     */
    public int selectedRepeatIndex = -1;
    public final Lazy<EditViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditViewModel.class),
            new ActivityStoreProvider(this),
            new ActivityFactoryProvider(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater localInflater = getLayoutInflater();
        if (localInflater == null) {
            localInflater = getLayoutInflater();
        }
        // Inflated with no parent; the window size is set later in onStart.
        return localInflater.inflate(R.layout.fragment_alarm, null, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The dialog takes 90% of the screen width
        int width = CoreUtilsKt.screenWidth(requireContext) * 90 / 100;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background means only the inflated layout's own drawing
                // shows, without the default window background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Dialog layoutDialog = getDialog();
        if (layoutDialog != null) {
            Window layoutWindow = layoutDialog.getWindow();
            if (layoutWindow != null) {
                // The height wraps the content, so only the width is forced.
                layoutWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((EditViewModel) this.viewModel.getValue()).getNoteState().observe(getViewLifecycleOwner(), new NoteAlarmObserver(this));
        // Click listeners are keyed by index: 0 for the day label, 1 for the time label, 2 for
        // close and 3 for save.
        findCachedView(R.id.tvDay).setOnClickListener(new AlarmDialogClickListener(0, this));
        findCachedView(R.id.tvTime).setOnClickListener(new AlarmDialogClickListener(1, this));
        findCachedView(R.id.close).setOnClickListener(new AlarmDialogClickListener(2, this));
        findCachedView(R.id.save).setOnClickListener(new AlarmDialogClickListener(3, this));
        // The adapter reads the repeat options from a string array resource, and positions in that
        // array are what selectedRepeatIndex stores.
        ArrayAdapter adapter = ArrayAdapter.createFromResource(requireContext(), R.array.repeat, android.R.layout.simple_spinner_item);
        Intrinsics.checkNotNullExpressionValue(adapter, "ArrayAdapter.createFromR…le_spinner_item\n        )");
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinnerRepeat = (Spinner) findCachedView(R.id.spinnerRepeat);
        Intrinsics.checkNotNullExpressionValue(spinnerRepeat, "spinnerRepeat");
        spinnerRepeat.setAdapter(adapter);
        Spinner spinnerRepeat2 = (Spinner) findCachedView(R.id.spinnerRepeat);
        Intrinsics.checkNotNullExpressionValue(spinnerRepeat2, "spinnerRepeat");
        spinnerRepeat2.setOnItemSelectedListener(this);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        this.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        this.calendar.set(Calendar.MINUTE, minute);
        Calendar currentCalendar = Calendar.getInstance();
        // The check covers the whole calendar, date included: on the current day at 14:30, picking
        // 14:00 fails, while the same time on a later date passes. The calendar keeps the new hour
        // and minute either way; only the label depends on the check.
        if (!this.calendar.after(currentCalendar)) {
            es.dmoral.toasty.Toasty.error(requireContext(), getString(R.string.time_must_be_after)).show();
        } else {
            TextView tvTime = (TextView) findCachedView(R.id.tvTime);
            Intrinsics.checkNotNullExpressionValue(tvTime, "tvTime");
            // Example: 14:05 formats as 2:05 followed by the AM/PM marker.
            tvTime.setText(DateFormat.format("h:mm a", this.calendar));
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month is zero based, as the picker gives it.
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        // Only the date fields change; the hour and minute keep whatever onTimeSet or the initial
        // instance set.
        this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        TextView tvDay = (TextView) findCachedView(R.id.tvDay);
        Intrinsics.checkNotNullExpressionValue(tvDay, "tvDay");
        // Shows the abbreviated month name, the day and the four-digit year; for example, month
        // index 0 with day 5 reads as Jan 5 followed by the year.
        tvDay.setText(DateFormat.format("MMM d yyyy", this.calendar));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Overwritten on every selection, including the initial one the spinner reports once its
        // adapter is set.
        this.selectedRepeatIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> view) {
    }

    // Finds a view in the dialog's root view and caches it by id
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById;
        // On a cache miss with no root view, null is returned and nothing is cached; otherwise the
        // lookup result is cached, even when null, and a cached null is searched again next time.
        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                findViewById = null;
            } else {
                findViewById = rootView.findViewById(resId);
                this.viewCache.put(resId, findViewById);
            }
            return findViewById;
        }
        return view;
    }

}
