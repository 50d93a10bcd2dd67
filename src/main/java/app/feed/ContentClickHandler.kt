/*
 * Click callback that ignores its argument and passes its ContentData to the owning
 * FooterAdapter's listener.
 */
package app.feed

import com.syradex.lite.vibe.app.lib_commons.model.ContentData

class ContentClickHandler(
    private val owner: FooterAdapter,
    private val data: ContentData
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        owner.listener.invoke(data)
    }
}
