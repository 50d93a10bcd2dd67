package app.model2

import com.syradex.lib.scommon.RspNotifyControl

/**
 * What a long-connection send reports: the response envelope when one came back ([control]),
 * whether the call stays pending for a later push ([enabled]), and a failure code ([level]: 0 for
 * none, 100010 when the connection is not ready).
 */
class NotifyOptions(
    @JvmField val control: RspNotifyControl?,
    @JvmField val enabled: Boolean,
    @JvmField val level: Int,
)
