/*
 * Resolves the StateStore instance through RalraTia; a null result throws IllegalStateException,
 * and because Kotlin lazy caches no exception, the next access retries the lookup.
 */
package app.bridge6

import app.state2.StateStore
import com.syradex.lib.ralratia.RalraTia
import FormatUtil.MessageBuilder

object ServiceLookup : () -> StateStore {
    override fun invoke(): StateStore {
        return RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)
            ?: error(MessageBuilder.build("Riih mqtp ", StringBuilder(), StateStore::class.java, " mrxivjegi").toString())
    }
}
