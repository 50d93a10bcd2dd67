/*
 * Package-private contract for objects that hand out a Fetcher.
 */
package app.lazy.pkresultlist;

interface FetcherProvider {
    Fetcher getFetcher();
}
