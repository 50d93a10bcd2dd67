package app.bridge.api

import app.bridge.command2.BridgeCommandHandler

/**
 * What a web page's bridge handlers share: the page host that performs the page's named commands
 * (null when the page has none), the request url used when a request names none, and the tag used
 * when a request gives none.
 */
class BridgeChannel(
    @JvmField val host: BridgeCommandHandler?,
    @JvmField val message: String? = null,
    @JvmField val tag: String? = null,
)
