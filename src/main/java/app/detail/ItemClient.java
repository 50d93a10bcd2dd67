/*
 * Exposes openSession, which hands back an ItemFetcher that callers then fetch through.
 */
package app.detail;

interface ItemClient {
    ItemFetcher openSession();
}
