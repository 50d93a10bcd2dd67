package app.engine

import app.live.mic2.MicGameWonTipsManager

/**
 * Posted when a seat's win tip has finished playing: shows the next result queued for that seat.
 */
class StringDecoder(private val manager: MicGameWonTipsManager, private val position: Int) : Runnable {
    override fun run() {
        manager.showMicGameTips(position)
    }
}
