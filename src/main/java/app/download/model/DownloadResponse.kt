package app.download.model

/**
 * What one download asks for: the URL, the expected md5 of the content when known (offline
 * resource lines give it after the URL), and a uuid that names the file instead of the URL when a
 * request carries one (CachedResolver). Parsed with Gson from the offline JSON form too.
 */
data class DownloadResponse(
    val url: String,
    val md5: String? = null,
    val uuid: String? = null,
)
