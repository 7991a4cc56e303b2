/*
 * Refilters the main note list after every edit of the search field by handing the full text to
 * the view model.
 */
package app.main;

import android.text.Editable;
import android.text.TextWatcher;

import com.priberio.note.ui.main.MainFragment;
import com.priberio.note.ui.main.MainViewModel;

public final class MainSearchTextWatcher implements TextWatcher {
    public final MainFragment fragment;

    public MainSearchTextWatcher(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        MainViewModel model = this.fragment.getViewModel();
        // String.valueOf turns a null Editable into the text "null"; the keyword is set before
        // filterNotes so the filter sees the new text.
        String text = String.valueOf(editable);
        model.setSearchKeyword(text);
        model.filterNotes();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
