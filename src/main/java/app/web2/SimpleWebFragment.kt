/*
 * A minimal WebFragment that supplies its layout and a lazily found WebView, with no bridge,
 * observers or events of its own.
 */
package app.web2

import android.webkit.WebView
import com.syradex.lite.vibe.app.R

/**
 * 基础 WebF
 */
class SimpleWebFragment : WebFragment() {
    /**
     * Looked up on first access only; the !! throws if rootView is not yet set.
     */
    private val webViewLazy: Lazy<WebView?> = lazy(LazyThreadSafetyMode.NONE) {
        rootView!!.findViewById<WebView>(R.id.l17)
    }

    override fun getLayoutId() = R.layout.p9c

    override fun initData() {

    }

    override fun initViews() {
        super.initViews()
    }

    override fun initObservers() {

    }

    override fun initEvents() {

    }

    override fun getWebView(): WebView? {
        return webViewLazy.value
    }

    companion object {
        const val ZERO_VALUE: kotlin.Int = 0
    }
}
