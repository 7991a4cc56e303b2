/*
 * Suspending storage of a UserResponse: insert, replace, read as one or null, delete.
 */
package app.data

import com.priberio.note.model.response.UserResponse

interface UserDao {

    suspend fun replaceUser(user: UserResponse)

    suspend fun deleteUser()

    suspend fun insertUser(user: UserResponse)

    suspend fun getUser(): UserResponse?
}
