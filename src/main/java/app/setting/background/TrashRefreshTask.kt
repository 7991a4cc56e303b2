package app.setting.background

import com.priberio.note.ui.setting.NoteTrashViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Lấy toàn bộ dữ liệu từ DB và đẩy vào LiveData.
 */
suspend fun refreshTrashDatabase(viewModel: NoteTrashViewModel) {
    // Every note is pushed, including ones whose deleteDate is null.
    val notes = viewModel.noteDao.getAllNotes()
    viewModel.notesLiveData.postValue(notes)
}

/** [refreshTrashDatabase] as the launch block NoteTrashFragment starts. */
class TrashRefreshTask(private val viewModel: NoteTrashViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshTrashDatabase(viewModel)
}
