/*
 * Resolves UriConfig once, on the first getBus() call, through ServiceLocatorFactory.
 */
package app.locator2

class ServiceLocator {
    companion object {
        val lazyBus = lazy(ServiceLocatorFactory)
        fun getBus(): UriConfig {
            return lazyBus.value
        }
    }
}
