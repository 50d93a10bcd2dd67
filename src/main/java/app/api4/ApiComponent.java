/*
 * Public type that exposes ApiHolder's getApiService accessor outside this package.
 */
package app.api4;

public interface ApiComponent extends ApiHolder {
}
