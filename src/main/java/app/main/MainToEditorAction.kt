/*
 * Navigation action to the editor that also carries the note and an edit flag, packed into a
 * Bundle under "note" and "isEdit". toBundle checks at run time whether Note is Parcelable, then
 * Serializable, and throws UnsupportedOperationException if it is neither. getArguments builds a
 * new Bundle on each call.
 */
package app.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.priberio.colornote.widget.R
import com.priberio.note.model.Note
import java.io.Serializable

data class MainToEditorAction(val note: Note, val isEdit: Boolean) : NavArgs, NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Note::class.java)) {
            result.putParcelable("note", this.note as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Note::class.java)) {
                throw UnsupportedOperationException(
                    Note::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("note", this.note as Serializable)
        }
        result.putBoolean("isEdit", this.isEdit)
        return result
    }

    override fun getActionId(): Int = R.id.action_mainFragment_to_main_nav_editor

    override fun getArguments(): Bundle = toBundle()

    /**
     * The text names the navigation action rather than this class.
     */
    override fun toString(): String =
        "ActionMainFragmentToMainNavEditor(note=$note, isEdit=$isEdit)"
}
