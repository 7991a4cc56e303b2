/*
 * Builds a font settings screen with one tab per bundled font asset, a preview EditText and two
 * seek bars for text size and line spacing. setupViews copies the saved font, size and spacing
 * from AppPreferences into the public fields and applies them to the preview and the seek bars. It
 * then selects the saved font's tab, and only after that attaches the tab, seek bar and click
 * listeners, each of which receives this fragment.
 */
package com.priberio.note.ui.setting

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.data.AppPreferences
import app.setting.background.EditFontSizeListener
import app.setting.background.EditFontSpacingListener
import app.setting.background.FontTabListener
import app.setting.background.HiltEditFontFragmentBase
import com.google.android.material.tabs.TabLayout
import com.priberio.colornote.widget.R
import javax.inject.Inject
import unnamed.SaveFontClickListener

class EditFontFragment : HiltEditFontFragmentBase(R.layout.fragment_font) {

    @Inject
    lateinit var settingPref: AppPreferences

    @JvmField var fontSize = 0f
    @JvmField var fontSpacing = 0f
    @JvmField var currentFont: String = ""

    /**
     * Asset paths; a tab's index equals its path's index here, which setupViews relies on when it
     * selects the saved font.
     */
    val fonts =
        listOf(
            "font/Nunito-Regular.ttf",
            "font/Comfortaa-Regular.ttf",
            "font/Helvetica-Regular.ttf",
            "font/Montserrat-Regular.ttf",
            "font/Linotte-Regular.ttf",
            "font/segoesc.ttf",
            "font/Spaceranger.ttf",
            "font/Vbodon.ttf",
        )

    override fun setupObservers() {}

    override fun onFragmentReady() {}

    /** The view with this id in the screen, as the seek bar listeners look it up. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun setupViews() {

        currentFont = settingPref.font
        fontSize = settingPref.fontSize
        fontSpacing = settingPref.fontSpacing

        // Each tab is added before its custom view is set, because getTabAt(it) at the end of the
        // loop finds only tabs already in the layout.
        fonts.indices.forEach {
            val font = fonts[it]
            val tab = requireView().findViewById<TabLayout>(R.id.tabLayoutFont).newTab()
            requireView().findViewById<TabLayout>(R.id.tabLayoutFont).addTab(tab)

            val textView = LayoutInflater.from(requireContext()).inflate(R.layout.item_textview, null) as TextView
            val type = Typeface.createFromAsset(requireActivity().assets, font)
            textView.typeface = type
            textView.gravity = Gravity.CENTER
            // COMPLEX_UNIT_PX returns 13 unchanged, and the textSize setter reads that number as
            // sp.
            textView.textSize =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 13f, textView.resources.displayMetrics)

            // Tab label: the file name after the folder, up to the first '-' or else the extension
            val startI = if (font.contains("-")) font.indexOf("-") else font.indexOf(".")
            // For "font/Nunito-Regular.ttf", endI is 5 and startI is 11, giving "Nunito"; for
            // "font/segoesc.ttf", startI is the '.' at 12, giving "segoesc".
            val endI = font.indexOf("/") + 1
            val fontName = font.substring(endI, startI)

            textView.text = fontName
            requireView().findViewById<TabLayout>(R.id.tabLayoutFont).getTabAt(it)?.customView = textView
        }

        val typeface = Typeface.createFromAsset(requireActivity().assets, currentFont)
        requireView().findViewById<EditText>(R.id.edExample).typeface = typeface

        // The textSize setter takes sp, and setLineSpacing adds fontSpacing pixels to each line
        // with a multiplier of 1.
        requireView().findViewById<EditText>(R.id.edExample).textSize = fontSize
        requireView().findViewById<EditText>(R.id.edExample).setLineSpacing(fontSpacing, 1f)

        // Progress is offset from the stored value: a size of 16 gives progress 4, and a spacing
        // of 8 gives progress 3.
        requireView().findViewById<SeekBar>(R.id.sbFontSize).progress = (fontSize - 12).toInt()
        requireView().findViewById<SeekBar>(R.id.sbLineSpace).progress = (fontSpacing - 5).toInt()

        // Matched by exact path string; if the saved font is not in the list, this loop selects no
        // tab.
        for (i in fonts.indices) {
            val font = fonts[i]
            if (font == settingPref.font) {
                requireView().findViewById<TabLayout>(R.id.tabLayoutFont).getTabAt(i)?.select()
                break
            }
        }

        // Attached after the initial selection, so selecting the saved tab above never reaches
        // FontTabListener.
        requireView().findViewById<TabLayout>(R.id.tabLayoutFont).addOnTabSelectedListener(FontTabListener(this))

        requireView().findViewById<SeekBar>(R.id.sbFontSize).setOnSeekBarChangeListener(EditFontSizeListener(this))
        requireView().findViewById<SeekBar>(R.id.sbLineSpace).setOnSeekBarChangeListener(EditFontSpacingListener(this))

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(SaveFontClickListener(0, this))
        requireView().findViewById<TextView>(R.id.tvSave).setOnClickListener(SaveFontClickListener(1, this))
    }
}
