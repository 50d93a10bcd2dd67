package app.chat.message3

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import kotlinx.coroutines.channels.ProducerScope

/** Hands each login sync status change heard from LoginSyncDataStatusObserver to the flow. */
class LoginSyncStatusAdapter(private val scope: ProducerScope<LoginSyncStatus>) : Observer<LoginSyncStatus> {
    override fun onEvent(event: LoginSyncStatus) {
        scope.trySend(event)
    }
}
