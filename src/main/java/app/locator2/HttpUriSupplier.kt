/*
 * Returns the current HTTP URI as a string, asking ServiceLocator's UriConfig on every call.
 */
package app.locator2

object HttpUriSupplier : () -> String {
    override fun invoke(): String {
        return ServiceLocator.getBus().getHttpUri().toString()
    }
}
