package app.call.session

import logging.Logger
import app.strings.ReviewConfig

class ExitCallback(
    private val owner: PlayerFragment
) : () -> Unit {

    /**
     * With no activity attached, this only logs; no event is sent.
     */
    override fun invoke() {
        Logger.info(owner.logTag, ReviewConfig.decode("teki jmrmwl fgw qship"))
        owner.activity?.let {
            owner.notifyEvent(
                scope = ReviewConfig.decode("ywiv"),
                event = ReviewConfig.decode("tekiJmrmwl"),
                data = true
            )
            it.finish()
        }
    }
}
