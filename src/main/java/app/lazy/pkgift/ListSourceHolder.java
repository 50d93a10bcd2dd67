package app.lazy.pkgift;

/**
 * Package-private. ListSourceProvider is the public type that extends it.
 */
interface ListSourceHolder {

    /**
     * Returns the list data source.
     */
    ListDataSource getListSource();
}
