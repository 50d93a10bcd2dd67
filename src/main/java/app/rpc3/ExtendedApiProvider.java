/*
 * Public interface that inherits provideApi from ApiProvider and declares nothing further.
 */
package app.rpc3;

public interface ExtendedApiProvider extends ApiProvider {
}
