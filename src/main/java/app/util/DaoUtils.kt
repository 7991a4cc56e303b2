package app.util

import app.data.UserDaoImpl
import com.priberio.note.model.response.UserResponse

object DaoUtils {

    /** The body of UserDao.replaceUser, run inside its transaction: the stored user is swapped for [user]. */
    @JvmStatic
    suspend fun replaceUser(dao: UserDaoImpl, user: UserResponse) {
        // Delete first, then insert, so at most one user is stored.
        dao.deleteUser()
        dao.insertUser(user)
    }
}
