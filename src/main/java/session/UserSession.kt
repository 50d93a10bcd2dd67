package session

import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties

/** The signed-in user as the live-room start and the interviewee checks read it. */
object UserSession {
    /** The stored uid; empty when nobody is signed in. */
    @JvmStatic
    fun userId(): String = UserRepository.getUid()

    /** The signed-in user's properties (its stored UserInfo), null when none is stored. */
    @JvmStatic
    fun userProperties(): UserProperties? = UserRepository.getUserInfo2()
}
