package app.holiday;

import androidx.lifecycle.SavedStateHandle;

import app.data.NoteDao;

import com.priberio.note.ui.holiday.HolidayViewModel;

/**
 * Builds HolidayViewModel, pulling a NoteDao from the provider on each creation; the handle
 * argument is unused.
 */
public final class HolidayViewModelFactory implements a0.n.a.b {
    public final e0.a.a_2<NoteDao> repositoryProvider;

    public HolidayViewModelFactory(e0.a.a_2<NoteDao> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public androidx.lifecycle.ViewModel a(SavedStateHandle handle) {
        return new HolidayViewModel(this.repositoryProvider.get());
    }
}
