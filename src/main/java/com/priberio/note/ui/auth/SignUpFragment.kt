/*
 * Sign-up runs in two steps here: signUp reads the four fields, stops at the first failed check
 * with an error toast, and otherwise hands the fields and photoPath to registerCoroutine in the
 * view model's scope. The outcome comes back through viewModel.errorMessage, whose observers show
 * it and clear it. photoPath is set only by the image picker's callback.
 */
package com.priberio.note.ui.auth

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.ui.auth.registerCoroutine
import app.ui.base.BaseNavFragment
import com.app.notes.util.isValidEmail
import com.bumptech.glide.Glide
import com.priberio.colornote.widget.R
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.launch
import unnamed.SignUpFocusTrimmer
import unnamed.SignUpPasswordToggleListener

/**
 * The sign-up tab of the login screen: name, e-mail, password and its confirmation, and an optional avatar that is
 * uploaded first. A new account opens the log-in tab.
 */
class SignUpFragment : BaseNavFragment(R.layout.fragment_sign_up) {

    val viewModel: AuthViewModel by activityViewModels()

    private val minPasswordLength = 5

    /** The picked avatar, copied into the cache; empty when none is picked. */
    private var photoPath = ""

    /**
     * Registered while the fragment is being constructed, since the Activity Result API needs
     * registration before the fragment is created. A cancelled picker delivers a null uri and
     * leaves photoPath and the avatar as they were.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            val file = copyPickedImage(requireContext(), uri)
            // Each pick is copied to a new time-stamped file, so the path sent at sign-up is the
            // latest pick's.
            photoPath = file.path
            Glide.with(this).load(file).into(requireView().findViewById<ImageView>(R.id.avatar))
        }
    }

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onFragmentReady() {}

    override fun setupViews() {
        val view = requireView()
        view.findViewById<EditText>(R.id.edtPassword).onFocusChangeListener = SignUpFocusTrimmer(0, this)
        view.findViewById<EditText>(R.id.edtConfirmPassword).onFocusChangeListener = SignUpFocusTrimmer(1, this)
        view.findViewById<EditText>(R.id.edtEmail).onFocusChangeListener = SignUpFocusTrimmer(2, this)
        view.findViewById<EditText>(R.id.edtUserName).onFocusChangeListener = SignUpFocusTrimmer(3, this)
        view.findViewById<ToggleButton>(R.id.toggleHidePassword)
            .setOnCheckedChangeListener(SignUpPasswordToggleListener(0, this))
        view.findViewById<ToggleButton>(R.id.toggleHideConfirmPassword)
            .setOnCheckedChangeListener(SignUpPasswordToggleListener(1, this))
        view.findViewById<ImageView>(R.id.avatar).setOnClickListener { pickImageLauncher.launch("image/*") }
        view.findViewById<Button>(R.id.btnSignUp).setOnClickListener { signUp() }
    }

    override fun setupObservers() {
        // Each result is cleared once shown, so a re-created screen does not act on it again.
        viewModel.errorMessage.observeSuccess(viewLifecycleOwner) { fullName ->
            viewModel.errorMessage.postValue(null)
            // The success value is the registered name, shown in the message. The as? cast means
            // the switch to the log-in tab happens only when the grandparent is a
            // MainLoginFragment.
            val message = getString(R.string.registration_success, fullName)
            Toasty.success(requireContext(), message, Toast.LENGTH_SHORT, true).show()
            (parentFragment?.parentFragment as? MainLoginFragment)?.selectLoginTab()
        }
        viewModel.errorMessage.observeFailed(viewLifecycleOwner) { messageId ->
            viewModel.errorMessage.postValue(null)
            Toasty.error(requireContext(), getString(messageId), Toast.LENGTH_SHORT, true).show()
        }
    }

    /** Checks the fields in order and shows the first problem; with none, registers. */
    private fun signUp() {
        val view = requireView()
        val fullName = view.findViewById<EditText>(R.id.edtUserName).text.toString()
        val email = view.findViewById<EditText>(R.id.edtEmail).text.toString()
        val password = view.findViewById<EditText>(R.id.edtPassword).text.toString()
        val confirmPassword = view.findViewById<EditText>(R.id.edtConfirmPassword).text.toString()
        // Checks run top to bottom and the first failure wins. With name "Ann", a bad e-mail and
        // an empty password, only the e-mail message shows. The text is checked as typed: five
        // spaces fail as blank, while " abcd" is five characters and passes the length check.
        val problem = when {
            fullName.isBlank() -> R.string.username_is_required
            !isValidEmail(email) -> R.string.email_is_not_valid
            password.isBlank() -> R.string.password_is_required
            password.length < minPasswordLength -> R.string.password_at_least_5_characters
            confirmPassword.isBlank() -> R.string.confirm_password_is_required
            // The comparison is exact, so a difference in case counts as a mismatch.
            confirmPassword != password -> R.string.password_and_confirm_password_not_match
            else -> null
        }
        if (problem != null) {
            Toasty.error(requireContext(), getString(problem), Toast.LENGTH_SHORT, true).show()
            return
        }
        // Launched in the view model's scope, so the registration keeps running if this view is
        // destroyed.
        viewModel.viewModelScope.launch { registerCoroutine(viewModel, photoPath, fullName, email, password) }
    }
}
