/*
 * Public interface that exposes the package-private getFetcher contract.
 */
package app.lazy.pkresultlist;

public interface FetcherHost extends FetcherProvider {
}
