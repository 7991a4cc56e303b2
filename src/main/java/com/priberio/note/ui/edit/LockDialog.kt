package com.priberio.note.ui.edit

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.priberio.colornote.widget.R

/**
 * Sets the 6-digit passcode of the note in the editor, on UnlockDialog's keypad: the sixth digit (or
 * the button) keeps the code as the note's passCode and closes the dialog.
 */
class LockDialog : UnlockDialog() {

    private val viewModel: EditViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.unlock).setText(R.string.set_lock)
    }

    fun setPassCode(code: String?) {
        // A null or non-six-digit code is ignored and the dialog stays open.
        if (code?.length != 6) return
        // The !! throws if the editor has no note loaded.
        viewModel.noteState.value = viewModel.noteState.value!!.copy(passCode = code)
        dismiss()
    }
}
