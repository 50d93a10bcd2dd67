/*
 * Public type that makes the package-private ServiceProvider's getService2 reachable outside this
 * package.
 */
package app.listing;

public interface ListingServiceProvider extends ServiceProvider {
}
