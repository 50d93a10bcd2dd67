package app.ui.common

import app.ui2.ChatUiUtils
import com.syradex.lite.vibe.app.R

/**
 * Loads the R.mipmap.px5 drawable when the owner has a context.
 */
class ContextPlaceholderLambda(private val owner: Logger2) : () -> Any? {
    /**
     * Yields null instead of loading when owner.context is null.
     */
    override fun invoke(): Any? {
        return owner.context?.let { ChatUiUtils.loadDrawable(it, R.mipmap.px5) }
    }
}
