/*
 * Creates HolidayViewModel instances for assisted view-model lookup, fetching the note DAO from
 * its provider at creation time.
 */
package app.holiday;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.NoteDao;

import com.priberio.note.ui.holiday.HolidayViewModel;

import javax.inject.Provider;

public final class HolidayViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<NoteDao> noteDaoProvider;

    public HolidayViewModelFactory(Provider<NoteDao> noteDaoProvider) {
        this.noteDaoProvider = noteDaoProvider;
    }

    @Override
    public androidx.lifecycle.ViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not passed on, and each create call asks the provider again.
        return new HolidayViewModel(this.noteDaoProvider.get());
    }
}
