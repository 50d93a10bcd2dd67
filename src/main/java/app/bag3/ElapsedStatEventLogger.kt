/*
 * On each MicState, reports the milliseconds since startTime to StatsReporter with two
 * StringTable-decoded labels, then posts a StatusEvent carrying enabled on the EventBus.
 */
package app.bag3

import app.flags2.StatsReporter
import app.live.model.StatusEvent
import app.live.model2.MicState
import strings.StringTable
import eventbus.EventBus

class ElapsedStatEventLogger(

    private val startTime: Long,
    private val enabled: Boolean
) : (MicState) -> Unit {
    override fun invoke(micState: MicState) {
        StatsReporter.reportDuration(
            System.currentTimeMillis() - startTime, StringTable.decodeString(
                "piezicqmg"
            ), StringTable.decodeString(
                "wyggiww"
            )
        )
        // This runs only after reportDuration returns, so if that call throws, no event is posted.
        EventBus.post(StatusEvent(77826, enabled))
    }
}
