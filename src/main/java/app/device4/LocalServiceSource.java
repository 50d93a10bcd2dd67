/*
 * Public interface that exposes the package-private ServiceFactory without adding methods.
 */
package app.device4;

public interface LocalServiceSource extends ServiceFactory{
}
