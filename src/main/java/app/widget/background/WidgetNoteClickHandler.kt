package app.widget.background

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.core.saveNoteForWidget
import com.priberio.note.model.Note
import com.priberio.note.ui.widget.WidgetActivity
import kotlinx.coroutines.launch

class WidgetNoteClickHandler(
    private val activity: WidgetActivity
) : (Note) -> Unit {

    /**
     * The widget id and type are set on a copy; the passed note is unchanged.
     */
    override fun invoke(note: Note) {
        // Gán widgetId và loại ghi chú
        val updatedNote = note.copy(
            typeCellNote = "Widget",
            widgetId = activity.appWidgetId
        )

        // Lưu ghi chú cho widget
        activity.saveNoteForWidget(updatedNote)

        // Xóa ghi chú khỏi bảng note
        activity.viewModel.viewModelScope.launch {
            // Deletion runs in viewModelScope, so it is not awaited before finish.
            activity.viewModel.noteDao.deleteNote(updatedNote)
        }

        // Trả về kết quả cho widget
        val resultValue = Intent().apply {
            // The widget host expects EXTRA_APPWIDGET_ID with RESULT_OK to accept the
            // configuration.
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.appWidgetId)
        }
        activity.setResult(Activity.RESULT_OK, resultValue)
        activity.finish()
    }
}
