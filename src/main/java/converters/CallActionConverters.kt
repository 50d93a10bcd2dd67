/*
 * Holds one FlowBridge that extracts the call action with getCallAction and passes it to the UI
 * unchanged.
 */
package converters

import app.flow.FlowBridge
import app.publish.CallActionMessage

object CallActionConverters {
    val callActionConverter = FlowBridge<CallActionMessage, CallActionMessage>(
        publicToPrivate = { public -> public.getCallAction() },
        privateToUi = { private -> private }
    )
}
