/*
 * Each focus change looks the field up by ID from target's view and ignores the view argument;
 * gaining focus does nothing. Kinds 0 to 3 map to email, code, new password and confirm password,
 * and any other kind throws NullPointerException. trim() removes only leading and trailing
 * whitespace, so "  a b  " becomes "a b".
 */
package unnamed

import android.view.View
import android.widget.EditText
import com.priberio.colornote.widget.R
import com.priberio.note.ui.auth.forgot.ForgotPassword

// Trims the text of a forgot-password field once it loses focus; kind selects the field
class ForgotPasswordFocusTrimmer(val kind: Int, val target: ForgotPassword) : View.OnFocusChangeListener
{
    override fun onFocusChange(view: View?, hasFocus: Boolean)
    {
        when (kind)
        {
            0 ->
            {
                if (!hasFocus)
                    // setText writes the trimmed text back even when nothing was removed,
                    // replacing the field's content.
                    target.requireView().findViewById<EditText>(R.id.edtEmail)
                        .setText(target.requireView().findViewById<EditText>(R.id.edtEmail).text.toString().trim())
            }
            1 ->
            {
                if (!hasFocus)
                    target.requireView().findViewById<EditText>(R.id.edtCode).setText(target.requireView().findViewById<EditText>(R.id.edtCode).text.toString().trim())
            }
            2 ->
            {
                if (!hasFocus)
                    target.requireView().findViewById<EditText>(R.id.edtNewPassword)
                        .setText(target.requireView().findViewById<EditText>(R.id.edtNewPassword).text.toString().trim())
            }
            3 ->
            {
                if (!hasFocus)
                    target.requireView().findViewById<EditText>(R.id.edtConfirmPassword)
                        .setText(target.requireView().findViewById<EditText>(R.id.edtConfirmPassword).text.toString().trim())
            }
            else ->
                throw NullPointerException()
        }
    }
}
