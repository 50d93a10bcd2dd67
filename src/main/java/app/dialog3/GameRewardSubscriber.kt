/*
 * Relays game reward records to the web bridge. subscribe observes recordConverter in the given
 * scope, and each non-null record is sent on the dialog's view lifecycle scope. When that scope is
 * unavailable, the record is dropped.
 */
package app.dialog3

import app.bridge6.BridgeHandler
import com.syradex.lite.vibe.app.lib_commons.web.notification.model.GameRewardBulletToWeb
import com.syradex.lite.vibe.app.lifecycle.viewLifecycleScopeOrNull
import converters.NodeConverters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Observes game reward records and forwards them to the web handler. */
class GameRewardSubscriber(
    private val lifecycleOwner: GameRewardDialog,
    private val webHandler: BridgeHandler<GameRewardBulletToWeb, Any>,
) {
    suspend fun subscribe(scope: CoroutineScope) {
        NodeConverters.recordConverter.observe(scope) { record, _ ->
            if (record != null) {
                lifecycleOwner.viewLifecycleScopeOrNull()?.launch { webHandler.send(record) }
            }
        }
    }
}
