/*
 * Exposes the NIM login-sync status as a StateFlow. It starts collecting at once in the
 * application scope and keeps the latest value for every reader.
 */
package app.chat.message3

import app.utils.appScope
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

object LoginSyncStatusFlow {
    @JvmField
    val loginSyncStatus: StateFlow<LoginSyncStatus> = callbackFlow {
        val observer = LoginSyncDataStatusObserver.getInstance()
        val listener = LoginSyncStatusAdapter(this)
        // The current status is sent before the listener is added, so collectors get a value even
        // if no change ever fires. awaitClose removes the listener when collection is cancelled.
        trySend(observer.loginSyncStatus)
        observer.addOnLoginSyncStatusChangeListener(listener)
        awaitClose {
            observer.removeOnLoginSyncStatusChangeListener(listener)
        }
    }.stateIn(
        scope = appScope(),
        started = SharingStarted.Eagerly,
        initialValue = LoginSyncDataStatusObserver.getInstance().loginSyncStatus
    )
}
