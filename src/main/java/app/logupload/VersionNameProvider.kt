/*
 * Supplies CommonConfig's version name as a fixed string passed through shiftDecode.
 */
package app.logupload

internal object VersionNameProvider : () -> String {
    override fun invoke(): String = shiftDecode("52624")
}
