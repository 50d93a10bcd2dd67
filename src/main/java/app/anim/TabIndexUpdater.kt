/*
 * Per-tab callback that records the index of a config whose key contains tabKey. With several
 * matches the last call wins, and with none resultRef stays untouched.
 */
package app.anim

import app.activity.Config
import kotlin.jvm.internal.Ref

class TabIndexUpdater(val tabKey: String, val resultRef: Ref.IntRef) : (Config, Int) -> Unit {
    override fun invoke(config: Config, index: Int) {
        if (config.key.contains(tabKey)) {
            resultRef.element = index
        }
    }

}
