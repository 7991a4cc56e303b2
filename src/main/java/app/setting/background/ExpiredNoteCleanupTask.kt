package app.setting.background

import com.priberio.note.model.Note
import com.priberio.note.ui.setting.NoteTrashViewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

/**
 * Tìm trong database tất cả các ghi chú có deleteDate quá 30 ngày,
 * rồi cập nhật các ghi chú đó vào DB.
 */
suspend fun cleanExpiredNotes(viewModel: NoteTrashViewModel) {
    // Lấy toàn bộ ghi chú từ DB
    val allNotes = viewModel.noteDao.getAllNotes()

    // Tạo list chứa các ghi chú đã hết hạn
    val expiredNotes = mutableListOf<Note>()

    // Lấy ngày 30 ngày trước
    val oneMonthAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -30) }

    // Duyệt qua tất cả ghi chú
    for (note in allNotes) {
        // Notes with no deleteDate are never treated as expired.
        val deleteDate = note.deleteDate

        // Nếu deleteDate != null và đã quá 30 ngày => thêm vào danh sách
        if (deleteDate != null && oneMonthAgo.time.after(deleteDate)) {
            // updateNotes runs the DELETE, so matching notes are removed for good.
            expiredNotes.add(note)
        }
    }

    // Cập nhật DB với các ghi chú đã hết hạn
    viewModel.noteDao.updateNotes(expiredNotes)
    refreshTrashDatabase(viewModel)
}

/** [cleanExpiredNotes] as the launch block NoteTrashFragment starts. */
class ExpiredNoteCleanupTask(private val viewModel: NoteTrashViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cleanExpiredNotes(viewModel)
}
