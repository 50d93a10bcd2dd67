package app.account

import app.user.UserRepository

/** The signed-in account, as the reports read it. */
object AccountInfo {
    /** The signed-in user's id (empty when nobody is signed in). */
    @JvmStatic
    fun currentId(): String = UserRepository.getUid()
}
