package urls

/** File names taken from urls (the offline resource sweep, GarveFenHelper). */
object UrlFiles {
    /**
     * The extension of the url's last path segment with its dot, e.g. ".zip" or ".png"; empty when
     * the segment has none. Query and fragment are left out.
     */
    @JvmStatic
    fun extension(url: String): String {
        val path = url.substringBefore('#').substringBefore('?')
        val segment = path.substringAfterLast('/')
        val dot = segment.lastIndexOf('.')
        return if (dot >= 0) segment.substring(dot) else ""
    }
}
