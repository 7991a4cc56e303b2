/*
 * The user is loaded by launching getCurrentUser once the userResult observer is in place. That
 * observer fills the name and, unless a new image is already picked, the avatar. The four click
 * listeners each receive this fragment and an index. A successful loadingState result shows a
 * toast and goes back; a failed one shows its string resource as an error.
 */
package com.priberio.note.ui.auth

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.common.extensions.livedata.LiveDataExtensionsKt
import app.ui.auth.getCurrentUser
import app.ui.base.BaseNavFragment
import com.bumptech.glide.Glide
import com.priberio.colornote.widget.R
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.launch
import unnamed.UpdateInformationClickListener

/**
 * The logged-in user's name and avatar: shows them, lets the user pick a new avatar and change the name, and opens the
 * change-password screen. The avatar view's tag holds the path of a newly picked image.
 */
class UpdateInformation : BaseNavFragment(R.layout.fragment_update_information) {

    val authViewModel: AuthViewModel by activityViewModels()

    /**
     * A public plain field, so it can be reached as a field from outside the class. A cancelled
     * picker gives a null uri and changes nothing.
     */
    @JvmField
    val pickImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                val file = copyPickedImage(requireContext(), uri)
                val avatar = requireView().findViewById<ImageView>(R.id.avatar)
                // Setting the tag marks the avatar as changed, which stops later user results from
                // replacing the picked image.
                avatar.tag = file.path
                Glide.with(this).load(file).into(avatar)
            }
        }

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onFragmentReady() {}

    override fun setupViews() {
        val view = requireView()
        view.findViewById<ImageView>(R.id.avatar).setOnClickListener(UpdateInformationClickListener(0, this))
        view.findViewById<Button>(R.id.btnSave).setOnClickListener(UpdateInformationClickListener(1, this))
        view.findViewById<TextView>(R.id.tvChangePassword).setOnClickListener(UpdateInformationClickListener(2, this))
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener(UpdateInformationClickListener(3, this))
    }

    override fun setupObservers() {
        authViewModel.userResult.observeSuccess(viewLifecycleOwner) { user ->
            if (user != null) {
                // Runs for every user the observer receives, including the one LiveData
                // re-delivers to a re-created view. Each time, it puts the stored name back over
                // an edited one.
                requireView().findViewById<EditText>(R.id.edtUserName).setText(user.username)
                val avatar = requireView().findViewById<ImageView>(R.id.avatar)
                if (avatar.tag == null) {
                    // Glide shows the placeholder while loading and the same drawable if the load
                    // fails.
                    Glide.with(this).load(user.avatar).placeholder(R.drawable.avatarrrrr).error(R.drawable.avatarrrrr)
                        .into(avatar)
                }
            }
        }
        // Launched after the observer is attached, in the view model's scope, so the load is not
        // cancelled along with this view.
        authViewModel.viewModelScope.launch { authViewModel.getCurrentUser() }
        LiveDataExtensionsKt.observeError(
            authViewModel.loadingState.observeSuccess(viewLifecycleOwner) {
                val message = getString(R.string.update_information_success)
                Toasty.success(requireContext(), message, Toast.LENGTH_SHORT, true).show()
                NavHostFragment.findNavController(this).navigateUp()
            },
            Observer { messageId ->
                Toasty.error(requireContext(), getString(messageId), Toast.LENGTH_SHORT, true).show()
            },
        )
    }
}
