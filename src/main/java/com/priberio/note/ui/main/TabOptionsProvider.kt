package com.priberio.note.ui.main

import com.priberio.colornote.widget.R

/**
 * A function object so callers get a fresh list per call; mode 0 yields display options and any
 * other mode yields sort options.
 */
class TabOptionsProvider private constructor(private val mode: Int) : () -> List<Int> {

    companion object {
        @JvmField
        val DISPLAY_OPTIONS = TabOptionsProvider(0)

        @JvmField
        val SORT_OPTIONS = TabOptionsProvider(1)
    }

    override fun invoke(): List<Int> =
        when (mode) {
            // Order matters: a display option's position plus one is the value stored in
            // preferences; the sort options store 1, 3, 4 and 5.
            0 -> listOf(
                R.string.detail,
                R.string.collection,
                R.string.small_detail,
                R.string.small_collection
            )

            else -> listOf(
                R.string.remind,
                R.string.aToZ,
                R.string.timeToAdd,
                R.string.timeToEdit
            )
        }
}
