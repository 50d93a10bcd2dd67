package session

import app.contract.UserStatusStore
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.UserStatus
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The UserStatusStore route (RalraTia): the users' latest statuses by uid, as UserStatusManager
 * hands them in after each sync, and whether someone is signed in.
 */
class Logger3 : UserStatusStore {

    private val statuses = ConcurrentHashMap<String, UserStatus>()

    override fun setUserStatuses(hashMap: HashMap<String, UserStatus>) {
        statuses.putAll(hashMap)
    }

    /** Whether any status has been synced. */
    override fun isAvailable(): Boolean = statuses.isNotEmpty()

    override fun isLoggedIn(): Boolean = UserRepository.isLoggedIn()
}
