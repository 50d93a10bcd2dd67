package naming

/** Names the local file that a downloaded url is stored under (ShareUtils). */
interface FileNameResolver {
    fun resolve(url: String): String
}
