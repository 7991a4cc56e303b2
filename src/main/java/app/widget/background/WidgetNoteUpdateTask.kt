package app.widget.background

import com.priberio.note.model.Note
import com.priberio.note.ui.widget.WidgetViewModel

/**
 * Xử lý cập nhật ghi chú widget:
 * - Xóa ghi chú khỏi DB
 */
suspend fun updateNoteWidget(
    viewModel: WidgetViewModel,
    updatedNote: Note
) {
    // Only deletes from the note table; widget storage is not touched here.
    viewModel.noteDao.deleteNote(updatedNote)
}
