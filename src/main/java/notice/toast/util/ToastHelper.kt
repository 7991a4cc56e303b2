package notice.toast.util

import android.content.Context
import android.widget.Toast
import es.dmoral.toasty.Toasty

/** The app's error toast: Toasty's error style for [message]; the caller shows it. */
object ToastHelper {

    @JvmStatic
    fun makeText(context: Context, message: String): Toast = Toasty.error(context, message)
}
