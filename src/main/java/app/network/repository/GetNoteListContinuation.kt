package app.network.repository

import com.priberio.note.model.response.APIResponse

suspend fun NoteRepository.getNoteList(): APIResponse<MutableList<CheckList>> {
    // With no stored user or no token, an empty token is sent rather than skipping the request.
    val token = userDao.getUser()?.token.orEmpty()
    return noteApi.getNotes(token)
}
