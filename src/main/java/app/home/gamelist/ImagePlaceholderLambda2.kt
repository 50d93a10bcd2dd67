package app.home.gamelist

import app.ui2.ChatUiUtils
import com.syradex.lite.vibe.app.R

/**
 * Loads the R.mipmap.px5 drawable for the owner's context.
 */
class ImagePlaceholderLambda2(private val owner: UserItemBinder) : () -> Any? {
    /**
     * Passes owner.context straight through, with no null check first.
     */
    override fun invoke(): Any? {
        return ChatUiUtils.loadDrawable(owner.context, R.mipmap.px5)
    }
}
