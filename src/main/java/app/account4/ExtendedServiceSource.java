/*
 * Public interface that extends the package-private ServiceSource and adds no methods.
 */
package app.account4;

public interface ExtendedServiceSource extends ServiceSource {
}
