package app.url

/**
 * The key under which the offline resources know a page: a URL without its query and fragment
 * (scheme, host and path as given), so that a page opened with parameters finds the project whose
 * web URL it is, and a resource URL under a project's web base keeps that base as its prefix.
 */
object UrlNormalizer {
    @JvmStatic
    fun normalize(url: String): String {
        var end = url.length
        val query = url.indexOf('?')
        if (query >= 0) {
            end = query
        }
        val fragment = url.indexOf('#')
        if (fragment in 0 until end) {
            end = fragment
        }
        return url.substring(0, end)
    }
}
