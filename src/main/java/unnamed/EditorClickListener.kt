/*
 * Maps editor buttons to actions on EditorFragment and its view model. Delete, upload and save run
 * as coroutines launched in viewModelScope, so they are cancelled if the view model is cleared.
 * Navigation kinds go through the fragment's NavController, and kinds 3 and 10 start the
 * fragment's activity-result launchers. The check list and color list kinds change state or views
 * in place.
 */
package unnamed

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.util.hide
import app.util.show
import app.ui.edit.DeleteNoteCoroutine
import app.ui.edit.SaveNoteCoroutine
import app.ui.edit.UploadNoteCoroutine
import com.priberio.colornote.widget.R
import com.priberio.note.model.CheckList
import com.priberio.note.ui.edit.EditorFragment
import kotlinx.coroutines.launch

/**
 * Kind selects the editor action; kinds above 10 throw.
 */
class EditorClickListener(val kind: Int, val fragment: EditorFragment) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        when (kind)
        {
            0 ->
            {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = DeleteNoteCoroutine(viewModel, null))
            }
            1 ->
            {
                val viewModel = fragment.viewModel
                // The !! throws if the note state is null when upload is tapped.
                viewModel.viewModelScope.launch(block = UploadNoteCoroutine(viewModel, viewModel.noteState.value!!, null))
            }
            2 ->
            {
                fragment.findNavController().navigate(R.id.action_editorFragment_to_drawFragment, null)
            }
            3 ->
            {
                fragment.pickImageLauncher.launch("image/*", null)
            }
            4 ->
            {
                // Append an empty check list item
                val viewModel = fragment.viewModel
                // toMutableList copies the list, so the current state's list is not changed; the
                // new list goes in through copy().
                val checkList = viewModel.noteState.value!!.checkList.toMutableList()
                checkList.add(CheckList())
                viewModel.noteState.value = viewModel.noteState.value!!.copy(checkList = checkList)
            }
            5 ->
            {
                fragment.findNavController().navigateUp()
            }
            6 ->
            {
                // Disabling the button before launching guards against a second tap starting
                // another save. When noteState is null, nothing is launched.
                view?.isEnabled = false
                val viewModel = fragment.viewModel
                viewModel.noteState.value?.let { viewModel.viewModelScope.launch(block = SaveNoteCoroutine(it, null, viewModel)) }
            }
            7 ->
            {
                fragment.findNavController().navigate(R.id.action_editorFragment_to_alarmFragment, null)
            }
            8 ->
            {
                fragment.findNavController().navigate(R.id.action_editorFragment_to_lockFragment, null)
            }
            9 ->
            {
                // Toggle the color list
                val visible = fragment.requireView().findViewById<RecyclerView>(R.id.rcvColors).visibility == View.VISIBLE

                if (visible)
                    (fragment as EditorFragment).requireView().findViewById<RecyclerView>(R.id.rcvColors).hide()
                else
                    (fragment as EditorFragment).requireView().findViewById<RecyclerView>(R.id.rcvColors).show()
            }
            10 ->
            {
                // RECORD_SOUND_ACTION asks the system for an app that records audio, and the
                // result comes back through attachFileLauncher.
                fragment.attachFileLauncher.launch(Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), null)
            }
            else ->
                throw NullPointerException()
        }
    }
}
