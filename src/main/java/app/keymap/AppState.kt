package app.keymap

/**
 * The MIME types WebViewClientWrapper serves web resources with when URLConnection cannot guess
 * one from the file name, by lowercase file extension.
 */
object AppState {
    val mimeTypes: Map<String, String> = mapOf(
        "js" to "application/javascript",
        "mjs" to "application/javascript",
        "css" to "text/css",
        "json" to "application/json",
        "svg" to "image/svg+xml",
        "webp" to "image/webp",
        "woff" to "font/woff",
        "woff2" to "font/woff2",
        "ttf" to "font/ttf",
        "otf" to "font/otf",
        "wasm" to "application/wasm",
        "mp3" to "audio/mpeg",
        "mp4" to "video/mp4",
    )
}
