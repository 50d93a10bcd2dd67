@file:JvmName("UserChecks")

package app.common

import app.user.UserRepository

/** True when [uid] is the signed-in user's id. */
fun UserRepository.isSameUser(uid: String?): Boolean = uid == getUid()
