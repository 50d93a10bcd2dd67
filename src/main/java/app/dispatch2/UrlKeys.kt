package app.dispatch2

/**
 * The key under which the offline resources index a web page (GarveFenManager's projectsByWeb,
 * the SSR lookup, the per-page request times of ResourceSync): the url without its query and
 * fragment and without trailing slashes, so a page requested with parameters finds the project
 * configured for its address. (The exact rule is shown nowhere; this is the one its callers need.)
 */
fun normalizeUrl(url: String): String =
    url.substringBefore('#').substringBefore('?').trimEnd('/')
