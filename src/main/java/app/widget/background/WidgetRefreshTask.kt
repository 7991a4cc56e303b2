package app.widget.background

import com.priberio.note.ui.widget.WidgetViewModel

/**
 * Lấy ghi chú từ DB và cập nhật vào ViewModel.
 */
suspend fun refreshWidgetNotes(viewModel: WidgetViewModel) {
    val notes = viewModel.noteDao.getNotesSnapshot()

    // Lọc: chỉ lấy ghi chú không bị xóa (deleteDate == null) và không phải dạng Widget
    val filtered = notes.filter {
        // Excludes trashed notes and notes already moved to a widget, so each appears once.
        it.deleteDate == null && it.typeCellNote != "Widget"
    }

    viewModel.widgetNotes.postValue(filtered)
}
