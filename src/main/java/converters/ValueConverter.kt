/*
 * Holds a FlowBridge that extracts the settle request with getSpecieSettleRequest and passes it
 * unchanged to the UI.
 */
package converters

import app.flow.FlowBridge
import app.publish.SpecieSettleRequest

object ValueConverter {
    val settleRequestConverter = FlowBridge<SpecieSettleRequest, SpecieSettleRequest>(
        publicToPrivate = { public -> public.getSpecieSettleRequest() },
        privateToUi = { private -> private }
    )
}
