/*
 * Writes one debug log line made of a fixed prefix, the code added through LogBuilder with its own
 * label, and the state's string form.
 */
package app.live.mic2

import logging.Logger
import app.live.model2.LiveHintResult
import app.strings.ReviewConfig
import unnamed.LogBuilder

class RoomLogAction(private val code: Int, private val state: LiveHintResult) : () -> Unit {
    override fun invoke() {
        val TAG = ReviewConfig.decodeString("VssqTevx}QmgVi{evhGsrxvsppiv")
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("gligoErglsvErmq jmrmwl qmgMhA"))
        LogBuilder.appendValue(builder, code, "0mxiqA")
        // The state is appended with its toString(), after the code.
        Logger.debug(TAG, builder.append(state).toString())
    }
}
