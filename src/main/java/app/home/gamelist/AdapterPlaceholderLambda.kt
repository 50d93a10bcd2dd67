/*
 * Supplies the R.mipmap.px5 drawable from the LiveUserAdapter's context on each call.
 */
package app.home.gamelist

import app.ui2.ChatUiUtils
import com.syradex.lite.vibe.app.R

class AdapterPlaceholderLambda(private val owner: LiveUserAdapter) : () -> Any? {
    override fun invoke(): Any? = ChatUiUtils.loadDrawable(owner.context, R.mipmap.px5)
}
