package app.offline3

/**
 * The loader of an OfflineWebView while offline resources are off: every URL loads as given, at
 * once, and there is nothing to release.
 */
class DirectUrlLoader : WebViewController {
    override fun loadUrl(str: String?): String? = str

    override fun destroy() {
    }
}
