package app.main;

import androidx.lifecycle.SavedStateHandle;

import app.data.NoteDao;
import app.data.TabMenuDao;

import com.priberio.note.ui.main.MainViewModel;

/**
 * Builds MainViewModel from a NoteDao and a TabMenuDao, each fetched from its provider on every
 * creation; the handle is unused.
 */
public final class MainViewModelFactory implements a0.n.a.b {
    public final e0.a.a_2<NoteDao> repositoryProvider;
    public final e0.a.a_2<TabMenuDao> settingProvider;

    public MainViewModelFactory(e0.a.a_2<NoteDao> repositoryProvider, e0.a.a_2<TabMenuDao> settingProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingProvider = settingProvider;
    }

    @Override
    public androidx.lifecycle.ViewModel a(SavedStateHandle handle) {
        return new MainViewModel(this.repositoryProvider.get(), this.settingProvider.get());
    }
}
