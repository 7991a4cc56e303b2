package com.priberio.note.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.ui.auth.FacebookLoginCallback
import app.ui.auth.FacebookLoginClickListener
import app.ui.auth.LoginFragmentBase
import app.ui.auth.PasswordVisibilityListener
import app.ui.auth.loginGoogle
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.priberio.colornote.widget.R
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.launch
import unnamed.LoginClickListener

/**
 * The log-in tab of the login screen: e-mail and password, Google and Facebook, and the links to the forgot-password
 * screen and the sign-up tab. A successful login closes the login screen.
 */
class LoginFragment : LoginFragmentBase(R.layout.fragment_login) {

    companion object {
        const val INITIAL_TAB = 0
    }

    /** Shared with the other account screens of the activity. */
    val viewModel: AuthViewModel by activityViewModels()

    /** The shortest password the e-mail login accepts. */
    @JvmField
    val pageLimit = 5

    /** Opens Google sign-in; the account it hands back logs in with its ID token. */
    @JvmField
    val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onGoogleSignIn(it.data) }

    /**
     * Built on first use, because getString and requireContext need the fragment attached; reading
     * it earlier throws.
     */
    @JvmField
    val googleSignInIntent: Lazy<Intent> = lazy {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_id_token))
            .requestEmail()
            .build()
        GoogleSignIn.getClient(requireContext(), options).signInIntent
    }

    /** Takes FacebookActivity's result, which FacebookLoginClickListener asks for, to FacebookLoginCallback. */
    private val callbackManager = CallbackManagerImpl()

    /**
     * The callback is registered on every creation, so it is in place before a Facebook result
     * comes back through onActivityResult.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes on to the callback manager, which acts only on request codes that have
        // a registered callback.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onFragmentReady() {}

    override fun setupViews() {
        val view = requireView()
        view.findViewById<ToggleButton>(R.id.toggleHidePassword)
            .setOnCheckedChangeListener(PasswordVisibilityListener(this))
        view.findViewById<Button>(R.id.btnLogin).setOnClickListener(LoginClickListener(1, this))
        view.findViewById<Button>(R.id.btnGoogle).setOnClickListener(LoginClickListener(0, this))
        view.findViewById<Button>(R.id.btnFacebook).setOnClickListener(FacebookLoginClickListener(this))
        // Fires the view model's event trigger, on which the login screen opens the sign-up tab.
        view.findViewById<TextView>(R.id.tvSignUp).setOnClickListener(LoginClickListener(2, this))
        view.findViewById<TextView>(R.id.tvForgotPassword).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_loginFragment_to_forgotPassword)
        }
    }

    override fun setupObservers() {
        // Each result is cleared once shown, so a re-created screen does not act on it again.
        viewModel.loginResult.observeSuccess(viewLifecycleOwner) {
            viewModel.loginResult.postValue(null)
            Toasty.success(requireContext(), getString(R.string.login_success), Toast.LENGTH_SHORT, true).show()
            // This tab's host sits in the login screen, whose own host closes it.
            NavHostFragment.findNavController(requireParentFragment().requireParentFragment()).navigateUp()
        }
        viewModel.loginResult.observeFailed(viewLifecycleOwner) { messageId ->
            viewModel.loginResult.postValue(null)
            Toasty.error(requireContext(), getString(messageId), Toast.LENGTH_SHORT, true).show()
        }
    }

    /**
     * A cancelled or failed sign-in (ApiException, or a null intent) and an account without an ID
     * token all end in the "cancelled" message; only a token goes on to the view model.
     */
    private fun onGoogleSignIn(data: Intent?) {
        val token = try {
            GoogleSignIn.getSignedInAccountFromIntent(data).idToken
        } catch (e: ApiException) {
            null
        }
        if (token == null) {
            Toasty.info(requireContext(), getString(R.string.login_cancelled), Toast.LENGTH_SHORT, true).show()
            return
        }
        // Runs in the view model's scope, so leaving this tab does not cancel the login.
        viewModel.viewModelScope.launch { viewModel.loginGoogle(token) }
    }
}
