/*
 * Package-private interface that exposes the single DataSource2 accessor that ApiProvider
 * inherits.
 */
package app.remote3;

interface DataSourceProvider {

    DataSource2 getDataSource();
}
