/*
 * Edits one note inside an activity-scoped EditViewModel, whose noteState and imageList are the
 * single source for what the screen shows. onViewCreated seeds that state once from the navigation
 * argument. setupViews wires text watchers, lists and tool buttons that write edits back into
 * noteState or hand off to EditorClickListener, dialogs and other destinations. setupObservers
 * rebinds the whole editor on every noteState emission. Images and audio come back either through
 * the two activity-result launchers or through the back-stack savedStateHandle keys "image" and
 * "audio", and every path ends in viewModel.addImage or viewModel.updateAudio.
 */
package com.priberio.note.ui.edit

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.AppPreferences
import app.ui.edit.EditorFragmentArgs
import app.ui.edit.EditorItemSpacing
import app.ui.edit.HiltEditorFragment
import app.ui.edit.HorizontalSpacingDecoration
import app.ui.edit.LeftSpacingDecoration
import app.ui.edit.NoteOptionPopup
import app.ui.edit.OnColorChooseReference
import app.ui.edit.OnDeleteClickReference
import app.ui.edit.OnNoteItemClickReference
import app.core.adapter.CheckBoxItemAdapter
import app.core.saveNoteForWidget
import app.core.adapter.ColorPickerAdapter
import app.core.adapter.NoteImageAdapter
import app.util.formatDate
import app.util.getFileFromUri
import app.util.getRealPath
import app.util.hide
import app.util.invisible
import app.util.show
import com.priberio.colornote.widget.R
import com.priberio.note.model.CheckList
import es.dmoral.toasty.Toasty
import java.io.File
import java.util.Date
import unnamed.EditorClickListener
import javax.inject.Inject
import timber.log.Timber

class EditorFragment : HiltEditorFragment(R.layout.fragment_note_editor) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var settingPref: AppPreferences

    private val args: EditorFragmentArgs by navArgs()
    /**
     * Read lazily, because navArgs can only resolve once the fragment has its arguments; later
     * code treats this as the starting note, not the live one.
     */
    private val note by lazy { args.note }
    /**
     * Lives on the fragment instance, not the view, so it stays true when the view is rebuilt
     * after returning from another destination; this stops onViewCreated from overwriting edits
     * with the original argument note.
     */
    private var seeded = false
    /**
     * Scoped to the activity, so the note being edited outlives this fragment's view and is the
     * same instance any other fragment of the activity gets through activityViewModels.
     */
    val viewModel: EditViewModel by activityViewModels()

    @Inject
    lateinit var otherNoteTypeMenu: NoteOptionPopup

    private val imageAdapter by lazy {
        NoteImageAdapter(OnDeleteClickReference(this))
    }

    /**
     * The font settings are read once, on first use of the adapter, so preference changes made
     * later do not reach an editor already open. The trailing lambda takes the adapter's new item
     * list and copies it into noteState, which requires noteState to be set already.
     */
    private val checkListAdapter by lazy {
        CheckBoxItemAdapter(
            settingPref.font,
            settingPref.fontSize,
            settingPref.fontSpacing,
            OnNoteItemClickReference(this),
            true
        ) { viewModel.noteState.value = viewModel.noteState.value!!.copy(checkList = it) }
    }

    private val colorAdapter by lazy {
        ColorPickerAdapter(OnColorChooseReference(this))
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, as registerForActivityResult requires. A null uri (picker cancelled) does nothing.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                // Any failure while copying or resolving the picked content drops that pick
                // silently; a null path is skipped the same way.
                try {
                    val file = getFileFromUri(requireContext(), uri)
                    val path = getRealPath(requireContext(), file)
                    if (path != null) {
                        viewModel.addImage(path)
                    }
                } catch (e: Exception) {
                    // A picked file that cannot be read is skipped
                }
            }
        }

    /**
     * result.data?.data is null when the picker returns no intent or no uri, and then nothing
     * changes; otherwise the copied file's absolute path becomes the note's audio.
     */
    val attachFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.data?.data?.let { uri ->
                val file = getFileFromUri(requireContext(), uri)
                viewModel.updateAudio(file.absolutePath)
            }
        }

    override fun setupViews() {
        // Every change to the body text writes a copy of noteState with the new content, which
        // triggers the noteState observer and rebinds the screen on each keystroke.
        requireView().findViewById<View>(R.id.noteItem)
            .findViewById<EditText>(R.id.noteText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val updateText = viewModel.noteState.value!!.copy(
                        content = s.toString()
                    )
                    viewModel.noteState.value = updateText
                }

            })

        val tools = requireView().findViewById<View>(R.id.tools)

        tools.findViewById<EditText>(R.id.title)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Same pattern as the body: the title in noteState always follows the field text.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.noteState.value =
                        viewModel.noteState.value!!.copy(title = s.toString())
                }

            })

        val noteItem = requireView().findViewById<View>(R.id.noteItem)
        // The name label inside the note card is hidden in the editor.
        noteItem.findViewById<TextView>(R.id.name).hide()
        // Check the note type

        if (args.note.typeNote == "Text") {
            // A Text note has no checklist, so the add button is made invisible (it keeps its
            // space). Other types get the checklist RecyclerView, first filled from
            // args.note.listItem and later replaced by noteState's checkList in the observer.
            requireView().findViewById<ImageView>(R.id.add).invisible()
        } else {
            noteItem.findViewById<RecyclerView>(R.id.rcvNote).apply {
                adapter = checkListAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                addItemDecoration(HorizontalSpacingDecoration(this))
                checkListAdapter.submitList(args.note.listItem)
            }
        }

        // Eleven entries feed the colour picker in this order; the adapter receives the strings as
        // they are.
        val colors = listOf(
            "", "", "#FF0000", "#00FF00", "#0000FF", "#FFFF00", "#00FFFF", "#FF00FF",
            "#C0C0C0", "#808080", "#000000"
        )

        requireView().findViewById<RecyclerView>(R.id.rcvColors).apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = colorAdapter
            addItemDecoration(LeftSpacingDecoration(this@EditorFragment))
            colorAdapter.submitList(colors)
        }

        requireView().findViewById<RecyclerView>(R.id.rcvNoteImage).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = imageAdapter
            addItemDecoration(EditorItemSpacing(this@EditorFragment))
        }

        requireView().findViewById<ImageView>(R.id.draw).setOnClickListener {
            EditorClickListener(2, this).onClick(it)
        }

        requireView().findViewById<ImageView>(R.id.takePicture).setOnClickListener {
            // Choosing the first entry of picture_sources opens the in-app camera, whose result
            // returns through the "image" key; any other entry goes to EditorClickListener with 3.
            AlertDialog.Builder(requireContext()).setItems(resources.getStringArray(R.array.picture_sources)) { _, which ->
                if (which == 0) findNavController().navigate(R.id.action_editorFragment_to_cameraFragment)
                else EditorClickListener(3, this).onClick(null)
            }.show()
        }

        // Unlike the other buttons, this hands the listener object itself to the view instead of
        // wrapping it in a lambda.
        noteItem.findViewById<ImageView>(R.id.add).setOnClickListener(EditorClickListener(4, this))

        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            findNavController().popBackStack()
        }

        requireView().findViewById<View>(R.id.action_bar).findViewById<TextView>(R.id.save)
            .setOnClickListener {
                EditorClickListener(6, this).onClick(it)
            }


        requireView().findViewById<ImageView>(R.id.alarm).setOnClickListener {
            findNavController().navigate(R.id.action_editorFragment_to_alarmFragment)
        }

        requireView().findViewById<ImageView>(R.id.lock).setOnClickListener {
            findNavController().navigate(R.id.action_editorFragment_to_bottomSheetLockFragment)
        }

        requireView().findViewById<ImageView>(R.id.colorTag).setOnClickListener {
            EditorClickListener(9, this).onClick(it)
        }

        requireView().findViewById<ImageView>(R.id.mic).setOnClickListener {
            // Where no app answers the system's record intent, the in-app recorder records instead.
            if (Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION).resolveActivity(requireActivity().packageManager) != null) EditorClickListener(10, this).onClick(it)
            else findNavController().navigate(R.id.action_editorFragment_to_recordFragment)
        }

        // DEFAULT_INDEX is what the confirm dialog passes on as its editor action.
        requireView().findViewById<ImageView>(R.id.delete).setOnClickListener {
            showDeleteNoteWarn(DEFAULT_INDEX)
        }
        tools.findViewById<ImageView>(R.id.upload).setOnClickListener {
            viewModel.uploadNote()
        }
    }

    /** Asks before the note goes to the trash; on yes, the editor action [index] (0: delete) runs. */
    fun showDeleteNoteWarn(index: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_note_warn)
            .setPositiveButton(R.string.delete) { _, _ -> EditorClickListener(index, this).onClick(null) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Lets outside helpers reach views of this editor by id; it requires the view to exist.
     */
    fun findNoteView(id: Int): View = requireView().findViewById(id)

    override fun onFragmentReady() {
    }

    override fun setupObservers() {

        // Only codes 0, 1, 4 and 5 react; any other value is ignored.
        viewModel.intEvent.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    // Before leaving, a note shown as a widget is saved for the widget, but only
                    // when it has a non-zero widgetId; the note is popped either way.
                    viewModel.noteState.value?.takeIf { it.typeCellNote == "Widget" && it.widgetId != 0 }?.let { requireContext().saveNoteForWidget(it) }
                    findNavController().popBackStack()
                }
                1 -> {
                    findNavController().navigate(R.id.action_editorFragment_to_main_nav_login)
                }
                4 -> {
                    val context = requireContext()
                    Toasty.success(context, context.getString(R.string.upload_sucess), Toast.LENGTH_SHORT, true)
                        .show()
                }
                5 -> {
                    val context = requireContext()
                    Toasty.error(context, context.getString(R.string.upload_failed), Toast.LENGTH_SHORT, true)
                        .show()
                }
                else -> {
                }
            }
        }

        // The camera and recorder destinations set "image" and "audio" on this entry's
        // savedStateHandle. Each value is removed as soon as it arrives, so when the view is
        // rebuilt and the LiveData is observed again the same image or audio is not added a second
        // time.
        lifecycleScope.launchWhenCreated {
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("image")
                ?.observe(viewLifecycleOwner, Observer { imageUrl ->
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("image")
                    if (imageUrl != null) viewModel.addImage(imageUrl)
                })
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("audio")
                ?.observe(viewLifecycleOwner, Observer { audio ->
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("audio")
                    if (audio != null) viewModel.updateAudio(audio)
                })
        }

        // The image strip is shown only while the list has entries; an empty list hides it without
        // clearing the adapter.
        viewModel.imageList.observe(viewLifecycleOwner, Observer { images ->
            requireView().findViewById<View>(R.id.noteItem)
                .findViewById<RecyclerView>(R.id.rcvNoteImage).apply {
                    if (images.isNotEmpty()) {
                        imageAdapter.submitList(images)
                        show()
                    } else {
                        hide()
                    }
                }
        })

        // Rebinds the whole editor, and resets the click listeners, from each new note value.
        viewModel.noteState.observe(viewLifecycleOwner, Observer { note ->
            Timber.d("IMAGE ${note.image}")
            requireView().findViewById<ImageView>(R.id.lock).apply {
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this@EditorFragment.resources,
                        if (note.passCode?.length == 6) R.drawable.ic_locked else R.drawable.ic_lock,
                        null
                    )
                )
            }

            val noteItem = requireView().findViewById<View>(R.id.noteItem)

            noteItem.findViewById<ImageView>(R.id.imagePin).apply {
                if (note.typeCellNote == "Pin") {
                    show()
                } else {
                    hide()
                }
            }

            requireView().findViewById<View>(R.id.tools).apply {
                // The message is built when the button is tapped, from the note current at that
                // moment. Example: title "Shop", content "Buy", items Milk (selected) and Eggs
                // (not) give "Shop: \nBuy\nMilk √\nEggs x\n".
                findViewById<ImageView>(R.id.share).setOnClickListener {
                    var messageToShare = viewModel.noteState.value!!.title + ": \n"
                    messageToShare += viewModel.noteState.value!!.content + "\n"

                    viewModel.noteState.value!!.checkList.forEach {
                        messageToShare += "${it.textfield}${if (it.isSelected) " √" else " x"}\n"
                    }

                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, messageToShare)
                        type = "text/plain"
                    }

                    // A null chooser title leaves the system's default wording in place.
                    val shareIntent = Intent.createChooser(intent, null)
                    startActivity(shareIntent)
                }

                // The pin and widget marks reflect the note from the emission that set this
                // listener; tapping either entry changes the cell type through the view model and
                // closes the popup.
                findViewById<ImageView>(R.id.menu).setOnClickListener { view ->
                    otherNoteTypeMenu.apply {
                        if (note.typeCellNote == "Pin") {
                            pinIcon.show()
                        } else {
                            pinIcon.invisible()
                        }

                        if (note.typeCellNote == "Widget") {
                            widgetIcon.show()
                        } else {
                            widgetIcon.invisible()
                        }

                        widgetText.setOnClickListener {
                            viewModel.updateCellType("Widget")
                            popupWindow.dismiss()
                        }

                        pinText.setOnClickListener {
                            viewModel.updateCellType("Pin")
                            popupWindow.dismiss()
                        }

                        popupWindow.showAsDropDown(view)
                    }
                }
            }

            checkListAdapter.submitList(note.checkList)

            // bgColor must be a string Color.parseColor accepts, such as "#FF0000", or parseColor
            // throws IllegalArgumentException.
            noteItem.setBackgroundColor(Color.parseColor(note.bgColor))

            noteItem.findViewById<ImageView>(R.id.topBackground).apply {
                // The header is the note colour blended 20% toward black: #FF0000 gives red 255 ×
                // 0.8 = 204, so #CC0000.
                setBackgroundColor(ColorUtils.blendARGB(Color.parseColor(note.bgColor), Color.BLACK, 0.2f))
            }

            // Only the first audio entry is played. The path goes through FileProvider with
            // authority packageName + ".provider", which must match the app's declared provider,
            // and the read flag lets the receiving player open that content uri.
            if (!note.audio.isNullOrEmpty()) {
                requireView().findViewById<ImageView>(R.id.audio).apply {
                    show()
                    setOnClickListener {
                        val intent = Intent().apply {
                            action = Intent.ACTION_VIEW
                            setDataAndType(
                                FileProvider.getUriForFile(
                                    requireContext(),
                                    requireContext().applicationContext.packageName.toString() + ".provider",
                                    File(note.audio.first())
                                ),
                                "audio/*"
                            )
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        startActivity(intent)
                    }
                }

            } else {
                requireView().findViewById<ImageView>(R.id.audio).hide()
            }

            // Text notes show the editable body and keep the checklist invisible; other types show
            // the checklist and hide the body.
            if (note.typeNote == "Text") {
                noteItem.findViewById<RecyclerView>(R.id.rcvNote).invisible()
                noteItem.findViewById<EditText>(R.id.noteText).apply {
                    show()
                }
            } else {
                noteItem.findViewById<RecyclerView>(R.id.rcvNote).show()
                noteItem.findViewById<EditText>(R.id.noteText).hide()
            }

            // A set alarm shows its formatted time with the alarm icon; no alarm hides both.
            note.alarm?.let {
                noteItem.findViewById<TextView>(R.id.tvAlarm).apply {
                    text = formatDate(it)
                }
                noteItem.findViewById<ImageView>(R.id.imageAlarm).show()
                noteItem.findViewById<TextView>(R.id.tvAlarm).show()
            } ?: run {
                noteItem.findViewById<TextView>(R.id.tvAlarm).hide()
                noteItem.findViewById<ImageView>(R.id.imageAlarm).hide()
            }

            requireView().findViewById<TextView>(R.id.createDate).apply {
                // createdDateTime is taken as epoch milliseconds, the unit Date(Long) expects.
                text = formatDate(Date(note.createdDateTime))
            }

            // Without an update time the label is cleared, so a value from an earlier emission
            // does not stay on screen.
            if (note.updateDateTime != null) {
                requireView().findViewById<TextView>(R.id.editDate).text =
                    resources.getString(
                        R.string.editted,
                        formatDate(note.updateDateTime!!)
                    )
            } else {
                requireView().findViewById<TextView>(R.id.editDate).text = ""
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds state only on a first creation: a restored instance keeps the view model's state,
        // and a view rebuilt after navigating back is blocked by seeded.
        if (savedInstanceState == null && !seeded) {
            seeded = true
            viewModel.imageList.value = note.image
            // A CheckList note with a null or empty list starts with one default CheckList row, so
            // there is a row to type into.
            if (note.typeNote == "CheckList") {
                if (note.checkList.isNullOrEmpty()) {
                    viewModel.noteState.value = note.copy(checkList = listOf(CheckList()))
                } else {
                    viewModel.noteState.value = note
                }
            } else {
                viewModel.noteState.value = note
            }
        }

        // Filled from noteState instead of the argument, so a rebuilt view shows the edited text.
        // setText fires any watcher already attached, which writes the same content back into
        // noteState.
        requireView().findViewById<View>(R.id.noteItem)
            .findViewById<EditText>(R.id.noteText)
            .setText(viewModel.noteState.value!!.content)

        requireView().findViewById<View>(R.id.tools).findViewById<EditText>(R.id.title)
            .setText(viewModel.noteState.value!!.title)

        // Unlike setupViews, this reads the type from noteState and hides the note card's own add
        // button completely.
        val isText = viewModel.noteState.value!!.typeNote == "Text"
        requireView().findViewById<View>(R.id.noteItem).findViewById<ImageView>(R.id.add).apply {
            if (isText) {
                hide()
            } else {
                show()
            }
        }

        val transparent = ResourcesCompat.getColor(
            resources,
            android.R.color.transparent,
            null
        )

        requireView().findViewById<RecyclerView>(R.id.rcvColors).apply {
            setBackgroundColor(transparent)
        }
    }
}
