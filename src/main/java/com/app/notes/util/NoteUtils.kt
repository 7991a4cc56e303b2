package com.app.notes.util

import android.util.Patterns
import com.priberio.note.model.Note

/* The main-screen and login helpers. */

/** The tag list of a new note: just [tag]. */
fun listOfTag(tag: String?): List<String?> = listOf(tag)

/** A new note of [typeNote] under [category], created at [createdDateTime]; the rest keeps Note's defaults. */
fun newNote(category: List<String>, createdDateTime: Long, typeNote: String): Note =
    Note(category = category, createdDateTime = createdDateTime, typeNote = typeNote)

/**
 * The whole string must match, not just a part of it, so an empty string is false.
 */
fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
