package com.syradex.lite.vibe.app.lib_commons.base

import android.content.Context
import android.util.AttributeSet
import com.syradex.lib.js_bridge.web.BridgeWebView

/** The JS-bridge web view under the name that the layouts and bindings give it. */
open class BaseBrideWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BridgeWebView(context, attrs, defStyleAttr)
