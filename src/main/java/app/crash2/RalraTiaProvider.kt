/*
 * Resolves the shared RequestClient from RalraTia on each call, and throws IllegalStateException
 * when none is registered.
 */
package app.crash2

import app.rpc.RequestClient
import com.syradex.lib.ralratia.RalraTia

internal object RalraTiaProvider : () -> RequestClient {
    override fun invoke(): RequestClient {
        return RalraTia.RalraTiaCompanion.resolveInstance(RequestClient::class.java)
                ?: throw IllegalStateException("Riih mqtp ${RequestClient::class.java} mrxivjegi")
    }
}
