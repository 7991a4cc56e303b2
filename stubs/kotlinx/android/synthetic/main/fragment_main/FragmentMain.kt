// Stand-in for the synthetic view properties that the Kotlin Android Extensions plugin generates for
// layout/fragment_main.xml (package kotlinx.android.synthetic.main.fragment_main); the plugin does not
// load under Maven. Each property finds its view in the fragment's view by id; only the views MainFragment
// uses are here.
package kotlinx.android.synthetic.main.fragment_main

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.priberio.colornote.widget.R

/**
 * Looks the view up on every access with no cache, and throws before the fragment has a view.
 */
val Fragment.toggleSort: ToggleButton get() = requireView().findViewById(R.id.toggleSort)

val Fragment.toggleDisplay: ToggleButton get() = requireView().findViewById(R.id.toggleDisplay)

val Fragment.add: ToggleButton get() = requireView().findViewById(R.id.add)

val Fragment.menu: ToggleButton get() = requireView().findViewById(R.id.menu)

val Fragment.addString: TextView get() = requireView().findViewById(R.id.addString)

val Fragment.addCheckBox: TextView get() = requireView().findViewById(R.id.addCheckBox)

val Fragment.search: EditText get() = requireView().findViewById(R.id.search)

val Fragment.drawableNavigation: ImageView get() = requireView().findViewById(R.id.drawableNavigation)

val Fragment.tabLayoutMain: TabLayout get() = requireView().findViewById(R.id.tabLayoutMain)

val Fragment.chipGroupTools: ChipGroup get() = requireView().findViewById(R.id.chipGroupTools)
