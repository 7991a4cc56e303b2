/*
 * Creates the calendar screen's view model for Hilt's assisted view model factory and hands it a
 * NoteDao from the injected provider.
 */
package app.note.calendar;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.priberio.note.ui.main.calendar.CalendarViewModel;

import app.data.NoteDao;

import javax.inject.Provider;

public final class CalendarViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<NoteDao> noteDaoProvider;

    public CalendarViewModelFactory(Provider<NoteDao> noteServicesProvider) {
        this.noteDaoProvider = noteServicesProvider;
    }

    @Override // ViewModelAssistedFactory
    public androidx.lifecycle.ViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not passed on. A DAO is taken from the provider on each create
        // call.
        return new CalendarViewModel(this.noteDaoProvider.get());
    }
}
