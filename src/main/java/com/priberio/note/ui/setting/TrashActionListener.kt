/*
 * Handles the trash screen's four buttons in one class, choosing the behaviour by the action code
 * given at construction; any other code throws. It reads and changes the fragment adapter's
 * deletable flag and checkedStates, and it sends notes to the fragment's view model. Selection
 * mode means deletable is true; recover and delete then act on checked rows, and otherwise on the
 * whole list.
 */
package com.priberio.note.ui.setting

import android.view.View
import android.widget.TextView
import com.priberio.colornote.widget.R

class TrashActionListener(
    private val action: Int,
    private val fragment: NoteTrashFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // 0: back navigation through the host activity.
                fragment.requireActivity().onBackPressed()
            }
            1 -> {
                // 1: toggles selection mode and unchecks every row first, so entering or leaving
                // never keeps old choices; notifyDataSetChanged redraws all rows, and the labels
                // swap between the single and "all" forms.
                fragment.adapter.deletable = !fragment.adapter.deletable
                val checkedStates: MutableList<Boolean> = fragment.adapter.checkedStates
                val length = checkedStates.size
                for (i in 0 until length) {
                    fragment.adapter.checkedStates[i] = false
                }
                fragment.adapter.notifyDataSetChanged()
                if (fragment.adapter.deletable) {
                    fragment.requireView().findViewById<TextView>(R.id.tvRecover).text = fragment.getString(R.string.recover)
                    fragment.requireView().findViewById<TextView>(R.id.tvDelete).text = fragment.getString(R.string.delete)
                    fragment.requireView().findViewById<TextView>(R.id.tvSelect).text = fragment.getString(R.string.cancel)
                } else {
                    fragment.requireView().findViewById<TextView>(R.id.tvRecover).text =
                        fragment.getString(R.string.recover_all)
                    fragment.requireView().findViewById<TextView>(R.id.tvDelete).text = fragment.getString(R.string.delete_all)
                    fragment.requireView().findViewById<TextView>(R.id.tvSelect).text = fragment.getString(R.string.select)
                }
            }
            2 -> {
                if (fragment.adapter.deletable) {
                    // 2: recovers notes; checkedStates[i] is taken to describe currentList[i], so
                    // both lists must keep the same length and order.
                    val length = fragment.adapter.checkedStates.size
                    for (i in 0 until length) {
                        if (fragment.adapter.checkedStates[i]) {
                            val note = fragment.adapter.currentList[i]
                            // A null deleteDate takes the note out of the trash.
                            fragment.viewModel.updateNote(note.copy(deleteDate = null))
                        }
                    }
                } else {
                    // Outside selection mode, every note up to checkedStates.size is restored.
                    val length = fragment.adapter.checkedStates.size
                    for (i in 0 until length) {
                        val note = fragment.adapter.currentList[i]
                        fragment.viewModel.updateNote(note.copy(deleteDate = null))
                    }
                }
            }
            3 -> {
                // 3: removes notes through deleteNote, the checked ones in selection mode or all
                // of currentList otherwise; neither this nor recover changes the mode or labels,
                // which the fragment's observer resets when a new list arrives.
                if (fragment.adapter.deletable) {
                    val length = fragment.adapter.checkedStates.size
                    for (i in 0 until length) {
                        if (fragment.adapter.checkedStates[i]) {
                            val note = fragment.adapter.currentList[i]
                            fragment.viewModel.deleteNote(note)
                        }
                    }
                } else {
                    val length = fragment.adapter.currentList.size
                    for (i in 0 until length) {
                        val note = fragment.adapter.currentList[i]
                        fragment.viewModel.deleteNote(note)
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
