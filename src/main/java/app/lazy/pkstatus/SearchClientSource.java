/*
 * Supplies the SearchService that search callers work through.
 */
package app.lazy.pkstatus;

interface SearchClientSource {
    SearchService getSearchService();
}
