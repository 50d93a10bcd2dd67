package paths

/** Path helpers for downloaded resource packages. */
object StringUtils {
    /**
     * The path without the given extension: a package "…/md5.zip" unpacks into "…/md5", the
     * directory the offline resources are read from.
     */
    fun withExtension(extension: String, path: String): String = path.removeSuffix(extension)
}
