/*
 * Holds the note being edited and its image paths, and uploads media and the note. noteState is
 * the working copy: each update method reads it with !!, so a note must be set before any of them
 * runs, and replaces it with a copy changed in one field. imageList starts empty and grows by
 * copying. uploadNote passes the current note to uploadNoteCoroutine inside viewModelScope.
 */
package com.priberio.note.ui.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmHelper
import app.data.NoteDao
import app.data.UserDao
import app.network.repository.NoteRepository
import app.network.repository.UploadRepository
import app.navigation.ProgressRequestBody
import app.ui.edit.uploadNoteCoroutine
import com.priberio.note.model.Note
import okhttp3.MultipartBody
import java.io.File
import kotlinx.coroutines.launch
import com.haitrvn.htlivedata.SingleLiveEvent

class EditViewModel(
    val noteDAO: NoteDao,
    val noteRepository: NoteRepository,
    val userDAO: UserDao,
    val uploadRepository: UploadRepository,
    val alarmHelper: AlarmHelper,
) : ViewModel() {

    val noteState by lazy {
        MutableLiveData<Note>()
    }
    val imageList: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>(emptyList())
    }
    val intEvent by lazy {
        SingleLiveEvent<Int>()
    }

    suspend fun uploadImage(mediaPaths: List<String>): List<String> {
        // Empty input returns at once, without sending any request.
        if (mediaPaths.isEmpty()) return emptyList()

        val multipartFiles = mediaPaths.map { path ->
            val file = File(path)
            val requestBody = ProgressRequestBody(file = file)
            // Each path becomes one part under the form field "files", named after the file and
            // wrapped in ProgressRequestBody.
            MultipartBody.Part.createFormData("files", file.name, requestBody)
        }
        // A null result from the repository is turned into an empty list, the same as for empty
        // input.
        return uploadRepository.uploadMultipleFiles(multipartFiles) ?: emptyList()
    }

    fun addImage(path: String) {
        val currentList = imageList.value!!
        // A new list is assigned rather than the current one mutated, so observers receive a fresh
        // value.
        val newList = ArrayList(currentList)
        newList.add(path)
        imageList.value = newList
    }

    fun updateContent(content: String) {
        val currentNote = noteState.value!!
        noteState.value = currentNote.copy(content = content)
    }

    fun updateCellType(typeCell: String) {
        val currentNote = noteState.value!!
        // This acts as a toggle. If the current type is "Check" and "Check" is passed again, the
        // type becomes "None"; any other value simply replaces it.
        val updatedTypeCell = if (currentNote.typeCellNote == typeCell) "None" else typeCell
        noteState.value = currentNote.copy(typeCellNote = updatedTypeCell)
    }

    fun updateColor(color: String) {
        val currentNote = noteState.value!!
        noteState.value = currentNote.copy(bgColor = color)
    }

    /** The image list under the name the Java callers read it by. */
    val listImageLiveData: MutableLiveData<List<String>>
        get() = imageList

    /** Keeps the recorded clip at [path] as the note's audio, which the editor plays. */
    fun updateAudio(path: String) {
        val currentNote = noteState.value!!
        // Any earlier audio is replaced with a one-element list.
        noteState.value = currentNote.copy(audio = listOf(path))
    }

    fun uploadNote() {
        // The note is captured before launching, so edits made while the upload runs do not change
        // what is sent.
        val currentNote = noteState.value!!
        viewModelScope.launch { uploadNoteCoroutine(this@EditViewModel, currentNote) }
    }

}
