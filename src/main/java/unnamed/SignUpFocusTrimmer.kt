/*
 * The field is found by ID through target's view on each focus change, and the view passed in is
 * not used; gaining focus does nothing. Kinds 0 to 3 map to password, confirm password, email and
 * user name, and any other kind throws NullPointerException. Passwords are trimmed like the other
 * fields, so leading or trailing spaces in them are removed.
 */
package unnamed

import android.view.View
import android.widget.EditText
import com.priberio.colornote.widget.R
import com.priberio.note.ui.auth.SignUpFragment

// Trims the text of a sign-up field once it loses focus; kind selects the field
class SignUpFocusTrimmer(val kind: Int, val target: SignUpFragment) : View.OnFocusChangeListener
{
    override fun onFocusChange(view: View?, hasFocus: Boolean)
    {
        when (kind)
        {
            0 ->
            {
                if (!hasFocus)
                    // Example: " secret1 " becomes "secret1" when the field loses focus.
                    target.requireView().findViewById<EditText>(R.id.edtPassword)
                        .setText(target.requireView().findViewById<EditText>(R.id.edtPassword).text.toString().trim())
            }
            1 ->
            {
                if (!hasFocus)
                    target.requireView().findViewById<EditText>(R.id.edtConfirmPassword)
                        .setText(target.requireView().findViewById<EditText>(R.id.edtConfirmPassword).text.toString().trim())
            }
            2 ->
            {
                if (!hasFocus)
                    target.requireView().findViewById<EditText>(R.id.edtEmail)
                        .setText(target.requireView().findViewById<EditText>(R.id.edtEmail).text.toString().trim())
            }
            3 ->
            {
                if (!hasFocus)
                    target.requireView().findViewById<EditText>(R.id.edtUserName)
                        .setText(target.requireView().findViewById<EditText>(R.id.edtUserName).text.toString().trim())
            }
            else ->
                throw NullPointerException()
        }
    }
}
