package app.experience

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.bridge6.ServiceLocator

/**
 * The app's web page screen (pay entry, help, coupons, games, shares ...): it shows the page of
 * the URL it is started with. The page constants below are paths relative to the app's web host,
 * the base that StateStore gives web pages' relative URLs; a full URL is loaded as it is.
 */
class WebPayActivity : AppCompatActivity() {
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(EXTRA_FULL_SCREEN, false)) {
            supportActionBar?.hide()
        }
        val view = WebView(this)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = WebViewClient()
        setContentView(view)
        webView = view
        view.loadUrl(resolve(intent.getStringExtra(EXTRA_URL) ?: ""))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val view = webView
        if (view != null && view.canGoBack()) {
            view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    companion object Launcher {
        const val TAG = "WebPayActivity"
        const val logTag = TAG

        // The web host's pages, each under the path its name gives.
        const val baseUrl = "base_url"
        const val webUrl = "web_url"
        const val pageUrl = "page_url"
        const val urlPrefix = "url_prefix"
        const val supportWebView = "support_web_view"
        const val helpUrl = "help_url"
        const val gameTabsPage = "game_tabs_page"
        const val entryUrl = "entry_url"
        const val defaultPage = "default_page"
        const val URL = "url"
        const val PAY_URL = "pay_url"
        const val PAY_ENTRY = "pay_entry"
        const val PAGE_TYPE = "page_type"
        const val PAGE_KEY = "page_key"
        const val LAUNCH_TYPE = "launch_type"
        const val DEFAULT_URL = "default_url"

        private const val EXTRA_URL = "url"
        private const val EXTRA_FULL_SCREEN = "full_screen"
        private const val EXTRA_SCENE = "scene"
        private const val EXTRA_ORDER_ID = "order_id"
        private const val EXTRA_PRODUCT_ID = "product_id"

        /** A page path resolved against the app's web host; a full URL stays as it is. */
        @JvmStatic
        fun resolve(url: String): String {
            if (url.contains("://")) {
                return url
            }
            val base = ServiceLocator.serviceLazy.value.baseUrl
            return if (base.endsWith("/") || url.startsWith("/")) base + url else "$base/$url"
        }

        /**
         * Opens the page of [url]; [fullScreen] hides the title bar. The pay pages get the scene,
         * order and product they belong to.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            url: String,
            fullScreen: Boolean = false,
            sceneName3: String? = null,
            orderId: String? = null,
            productId: String? = null,
        ) {
            val intent = Intent(context, WebPayActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_FULL_SCREEN, fullScreen)
                .putExtra(EXTRA_SCENE, sceneName3)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_PRODUCT_ID, productId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** The same as [start]. */
        @JvmStatic
        @JvmOverloads
        fun launch(
            context: Context,
            url: String,
            fullScreen: Boolean = false,
            sceneName3: String? = null,
            orderId: String? = null,
            productId: String? = null,
        ) = start(context, url, fullScreen, sceneName3, orderId, productId)
    }
}
