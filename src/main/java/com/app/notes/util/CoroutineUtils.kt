package com.app.notes.util

import android.util.Patterns
import com.priberio.note.model.Note
import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.core.hide as hideView
import app.core.show as showView

/* The main-screen and login helpers under this package's name; the shared ones forward. */

/** The tag list of a new note: just [tag]. */
fun listOfTag(tag: String?): List<String?> = app.core.listOf(tag)

/** A new note of [typeNote] under [category], created at [createdDateTime]; the rest keeps Note's defaults. */
fun newNote(category: List<String>, createdDateTime: Long, typeNote: String): Note =
    Note(category = category, createdDateTime = createdDateTime, typeNote = typeNote)

fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

fun show(view: View) = view.showView()

fun hide(view: View) = view.hideView()

fun launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: Int,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
    marker: Any?
): Job = app.core.launch(scope, context, start, block, mask, marker)
