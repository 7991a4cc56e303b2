package com.priberio.note.ui.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.NoteDao
import app.widget.background.refreshWidgetNotes
import com.priberio.note.model.Note
import kotlinx.coroutines.launch

/** The notes the widget configuration screen offers, loaded once when the model is made. */
class WidgetViewModel(val noteDao: NoteDao) : ViewModel() {

    val widgetNotes = MutableLiveData<List<Note>>()

    /**
     * Runs once per model. The activity keeps its model across configuration changes, so rotating
     * does not reload.
     */
    init {
        viewModelScope.launch { refreshWidgetNotes(this@WidgetViewModel) }
    }
}
