package unnamed

import android.view.ViewGroup
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.priberio.colornote.widget.R
import com.priberio.note.ui.main.MainFragment

/**
 * Kind picks the margin layout; chip must sit in a ChipGroup, since its layout params are cast to
 * ChipGroup.LayoutParams. options is not read.
 */
class ChipMarginRunnable(val kind: Int, val chip: Chip, val fragment: MainFragment, val options: Any) : Runnable
{
    override fun run()
    {
        when (kind)
        {
            // Kinds 0 and 1 do the same thing: a left margin of _5sdp and the chip checked.
            0 ->
            {
                val newMargin = fragment.resources.getDimension(R.dimen._5sdp).toInt()
                val params = chip.layoutParams as ChipGroup.LayoutParams
                // Other margins are zeroed, wiping any right margin set earlier by kind 2.
                params.setMargins(newMargin, 0, 0, 0)
                chip.layoutParams = params
                chip.isChecked = true
            }
            1 ->
            {
                val newMargin = fragment.resources.getDimension(R.dimen._5sdp).toInt()
                val params = chip.layoutParams as ChipGroup.LayoutParams
                params.setMargins(newMargin, 0, 0, 0)
                chip.layoutParams = params
                chip.isChecked = true
            }
            // Reassigning layoutParams is what makes the chip re-layout with the new margin.
            2 ->
            {
                // Margin on the right side only, chip left unchecked
                val newMargin = fragment.resources.getDimension(R.dimen._5sdp).toInt()
                val params = chip.layoutParams as ChipGroup.LayoutParams
                params.setMargins(0, 0, newMargin, 0)
                chip.layoutParams = params
            }
            else ->
                throw NullPointerException()
        }
    }
}
