/*
 * Acts as a (color, index) callback for the tab-editing dialog. It restyles the 3-pixel stroke on
 * the dialog's text-border background and records the choice on the dialog and on its current tab.
 * Index 0 resets the border to white, and index 1 hands off to a color picker popup. Any other
 * index applies the given color string.
 */
package app.note.setting.tabs

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import com.priberio.colornote.widget.R
import com.priberio.note.ui.main.setting.EditTabMenuDialog
import top.defaults.colorpicker.ColorPickerPopup

class ColorChooseFunction(private val dialog: EditTabMenuDialog) : (String, Int) -> Unit {
    override fun invoke(color: String, index: Int) {
        // The cast assumes the border view's background is a GradientDrawable, so the stroke can
        // be changed in place.
        val borderDrawable = (dialog.findCachedViewById(R.id.lnTextBorder) as LinearLayout).background as GradientDrawable
        when (index) {
            0 -> {
                // This branch stores -1, while the other preset branch stores the index itself.
                dialog.currentTab().isColor2 = -1
                borderDrawable.setStroke(3, Color.WHITE)
                dialog.borderColor = "#FFFFFF"
            }

            // index 1 opens the color picker instead of applying a preset color
            1 -> {
                val builderDialog = ColorPickerPopup.Builder(dialog.requireContext()).apply {
                    initialColor(Color.RED)
                    enableBrightness(true)
                    enableAlpha(true)
                    okTitle("Choose")
                    cancelTitle("Cancel")
                    showIndicator(true)
                    showValue(true)
                }.build()
                builderDialog.show(
                    dialog.requireView(),
                    TabColorListener(dialog, borderDrawable)
                )
            }

            else -> {
                dialog.currentTab().isColor2 = index
                // parseColor throws IllegalArgumentException on a malformed string. For example,
                // index 4 with "#FF0000" stores 4 and paints a red border.
                borderDrawable.setStroke(3, Color.parseColor(color))
                dialog.borderColor = color
            }
        }

    }
}
