package app.events

import com.syradex.lite.vibe.app.lib_commons.model.reddot.RedDotData

/** Posted on the bus when a red dot is added or changed: the red dots now shown, by uniqId. */
class RedDotChangedEvent(val redDots: Map<String, RedDotData>)
