/*
 * Holds a FlowBridge that extracts the scene batch with getSceneBatch and passes it through
 * unchanged.
 */
package converters

import app.flow.FlowBridge
import app.notify.SceneBatch

object SceneBatchConverters {
    val sceneBatchConverter = FlowBridge<SceneBatch, SceneBatch>(
        { public -> public.getSceneBatch() },
        { private -> private }
    )
}
