/*
 * Drives the drawing screen's tool panel from button clicks, looking up every view by ID on the
 * activity. Kind 0 clears the canvas and kinds 4 and 5 undo and redo; each of these then calls
 * DrawingActivity.toggleDrawTools with false. Kinds 1 to 3 choose which one of the width slider,
 * opacity slider and color palette the panel shows. When the panel sits at a 56 dp offset, they
 * call toggleDrawTools with true. When the panel is at 0 and that same control is already visible,
 * they call it with false.
 */
package unnamed

import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.divyanshu.draw.activity.DrawingActivity
import com.divyanshu.draw.widget.DrawView
import com.divyanshu.draw.widget.MyPath
import com.divyanshu.draw.widget.PaintOptions
import com.priberio.colornote.widget.R

/**
 * Kind selects the drawing-tool button; kinds above 5 throw on click.
 */
class DrawingToolsClickListener(val kind: Int, val activity: DrawingActivity) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        when (kind)
        {
            0 ->
            {
                // Clear the canvas, keeping a copy of the removed paths
                activity.findViewById<DrawView>(R.id.draw_view).clearedPaths = activity.findViewById<DrawView>(R.id.draw_view).paths.clone() as LinkedHashMap<MyPath, PaintOptions>
                // The clone() above is a shallow copy of the map, so clearing paths below leaves
                // clearedPaths holding the removed entries. Assigning paths directly would share
                // one map, and the clear would empty both.
                activity.findViewById<DrawView>(R.id.draw_view).currentPath.reset()
                activity.findViewById<DrawView>(R.id.draw_view).paths.clear()
                // invalidate() makes the view redraw with no paths.
                activity.findViewById<DrawView>(R.id.draw_view).invalidate()
                DrawingActivity.toggleDrawTools(activity, activity.findViewById(R.id.draw_tools), false)
            }
            1 ->
            {
                // Example: the panel is open showing opacity and the user taps width. translationY
                // is 0 but width is not visible, so no toggle happens and only the visible control
                // switches. A second tap on width toggles with false. While the panel is between 0
                // and 56 dp, neither branch runs.
                if (activity.findViewById<ConstraintLayout>(R.id.draw_tools).translationY == activity.dpToPx(56))
                    DrawingActivity.toggleDrawTools(activity, activity.findViewById(R.id.draw_tools), true)
                else if (activity.findViewById<ConstraintLayout>(R.id.draw_tools).translationY == activity.dpToPx(0) && activity.findViewById<SeekBar>(R.id.seekBar_width).visibility == View.VISIBLE)
                    DrawingActivity.toggleDrawTools(activity, activity.findViewById(R.id.draw_tools), false)

                // The chosen control is made visible and the other two gone, whether or not the
                // panel was toggled.
                activity.findViewById<SeekBar>(R.id.seekBar_width).visibility = View.VISIBLE
                activity.findViewById<SeekBar>(R.id.seekBar_opacity).visibility = View.GONE
                activity.findViewById<View>(R.id.draw_color_palette).visibility = View.GONE
            }
            2 ->
            {
                if (activity.findViewById<ConstraintLayout>(R.id.draw_tools).translationY == activity.dpToPx(56))
                    DrawingActivity.toggleDrawTools(activity, activity.findViewById(R.id.draw_tools), true)
                else if (activity.findViewById<ConstraintLayout>(R.id.draw_tools).translationY == activity.dpToPx(0) && activity.findViewById<SeekBar>(R.id.seekBar_opacity).visibility == View.VISIBLE)
                    DrawingActivity.toggleDrawTools(activity, activity.findViewById(R.id.draw_tools), false)

                activity.findViewById<SeekBar>(R.id.seekBar_width).visibility = View.GONE
                activity.findViewById<SeekBar>(R.id.seekBar_opacity).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.draw_color_palette).visibility = View.GONE
            }
            3 ->
            {
                if (activity.findViewById<ConstraintLayout>(R.id.draw_tools).translationY == activity.dpToPx(56))
                    DrawingActivity.toggleDrawTools(activity, activity.findViewById(R.id.draw_tools), true)
                else if (activity.findViewById<ConstraintLayout>(R.id.draw_tools).translationY == activity.dpToPx(0) && activity.findViewById<View>(R.id.draw_color_palette).visibility == View.VISIBLE)
                    DrawingActivity.toggleDrawTools(activity, activity.findViewById(R.id.draw_tools), false)

                activity.findViewById<SeekBar>(R.id.seekBar_width).visibility = View.GONE
                activity.findViewById<SeekBar>(R.id.seekBar_opacity).visibility = View.GONE
                activity.findViewById<View>(R.id.draw_color_palette).visibility = View.VISIBLE
            }
            4 ->
            {
                activity.findViewById<DrawView>(R.id.draw_view).undo()
                DrawingActivity.toggleDrawTools(activity, activity.findViewById(R.id.draw_tools), false)
            }
            5 ->
            {
                activity.findViewById<DrawView>(R.id.draw_view).redo()
                DrawingActivity.toggleDrawTools(activity, activity.findViewById(R.id.draw_tools), false)
            }
            else ->
                throw NullPointerException()
        }
    }
}
