/*
 * Posts the stored user to userResult, null when no user is stored.
 */
package app.ui.auth

import com.priberio.note.ui.auth.AuthViewModel

suspend fun AuthViewModel.getCurrentUser() {
    userResult.postSuccess(userDAO.getUser())
}
