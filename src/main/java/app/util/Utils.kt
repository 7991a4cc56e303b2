package app.util

import android.content.Context
import android.net.Uri
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.annotation.LayoutRes
import java.io.File
import java.util.Date

/* The view and file helpers of the note list and the editor. */

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Inflates [layoutRes] with this group's layout params, without attaching it. */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

/**
 * Sizes a note card for the list's display mode: its height becomes [percentOfScreen] percent of
 * the screen height (33 for the detail modes, 20 for the collection modes).
 */
fun applyRootStyle(view: View, percentOfScreen: Int) {
    val params = view.layoutParams
    // Example: a 2,000 px screen at 33 gives 660. Integer division rounds down.
    params.height = view.resources.displayMetrics.heightPixels * percentOfScreen / 100
    view.layoutParams = params
}

/** Example: "Mar 4, 3:05 PM", the form the note cards use for alarms. */
fun formatDate(date: Date): String = DateFormat.format("MMM d, h:mm a", date).toString()

/**
 * Copies the content behind [uri] into a new file in the app's files directory, so the note can
 * keep a path to it.
 */
fun getFileFromUri(context: Context, uri: Uri): File {
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
    // Named by the current time, e.g. file123.jpg for a JPEG at time 123. There is no extension
    // when the MIME type is unknown.
    val name = "file" + System.currentTimeMillis() + if (extension != null) ".$extension" else ""
    val file = File(context.filesDir, name)
    context.contentResolver.openInputStream(uri)!!.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    return file
}

/** The absolute path of [file], or null when nothing was written there. */
fun getRealPath(context: Context, file: File): String? = if (file.exists()) file.absolutePath else null
