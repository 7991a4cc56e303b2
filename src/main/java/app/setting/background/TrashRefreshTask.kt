package app.setting.background

import com.priberio.note.ui.setting.NoteTrashViewModel

/**
 * Lấy toàn bộ dữ liệu từ DB và đẩy vào LiveData.
 */
suspend fun refreshTrashDatabase(viewModel: NoteTrashViewModel) {
    // Every note is pushed, including ones whose deleteDate is null.
    val notes = viewModel.noteDao.getAllNotes()
    viewModel.notesLiveData.k(notes)
}
