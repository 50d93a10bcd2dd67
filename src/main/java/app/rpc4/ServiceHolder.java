/*
 * Adds nothing to ServiceProvider; it only makes getService visible outside the package.
 */
package app.rpc4;

public interface ServiceHolder extends ServiceProvider {
}
