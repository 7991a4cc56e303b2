package com.priberio.note.ui.edit

import a0.p.d0_2
import a0.p.u
import app.alarm.AlarmHelper
import app.data.NoteDao
import app.data.UserDao
import app.network.repository.NoteRepository
import app.network.repository.UploadRepository
import app.request.FileRequestBody
import com.priberio.note.model.Note
import g0.y_2
import java.io.File
import n.h.a.e

class EditViewModel(
    val noteDAO: NoteDao,
    val noteRepository: NoteRepository,
    val userDAO: UserDao,
    val uploadRepository: UploadRepository,
    val alarmHelper: AlarmHelper,
) : d0_2() {

    val noteState by lazy {
        u<Note>()
    }
    val imageList: u<List<String>> by lazy {
        u<List<String>>(emptyList())
    }
    val intEvent by lazy {
        e<Int>()
    }

    suspend fun uploadImage(mediaPaths: List<String>): List<String> {
        // An empty path list returns at once, so no upload request is made.
        if (mediaPaths.isEmpty()) return emptyList()

        val multipartFiles = mediaPaths.map { path ->
            val file = File(path)
            val requestBody = FileRequestBody(file = file)
            // Every part uses the form field name "files", and the part's file name is the file's
            // own name rather than its full path.
            y_2.b.b("files", file.name, requestBody)
        }
        // A null result from the repository becomes an empty list, so callers never receive null.
        return uploadRepository.uploadMultipleFiles(multipartFiles) ?: emptyList()
    }

    fun addImage(path: String) {
        // imageList starts as an empty list, so this value is non-null unless null is posted
        // later; a new list is built because the old one is not changed in place.
        val currentList = imageList.d()!!
        val newList = ArrayList(currentList)
        newList.add(path)
        imageList.j(newList)
    }

    fun updateContent(content: String?) {
        // Throws if called before a note has been set in noteState.
        val currentNote = noteState.d()!!
        noteState.j(currentNote.copy(content = content))
    }

    fun updateCellType(typeCell: String) {
        val currentNote = noteState.d()!!
        // Choosing the current cell type again toggles it back to "None".
        val updatedTypeCell = if (currentNote.typeCellNote == typeCell) "None" else typeCell
        noteState.j(currentNote.copy(typeCellNote = updatedTypeCell))
    }

    fun updateColor(color: String) {
        val currentNote = noteState.d()!!
        noteState.j(currentNote.copy(colorNote = color))
    }

}
