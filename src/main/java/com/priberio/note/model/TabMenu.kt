package com.priberio.note.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A category tab of the main screen, stored in `tab_menu`. `type == 1` marks the cell that adds a
 * tab; `removable` is false for the built-in tabs.
 */
@Keep
data class TabMenu(
    val id: Int = 0,
    val title: String,
    val position: Int,
    val color: String,
    val type: Int = 0,
    val removable: Boolean = true,
) : Serializable {
    /** The swatch chosen in EditTabMenuDialog (-1 after a reset); not a column. */
    var isColor2: Int = -1
}
