/*
 * Marks an API provider whose only member is getDataSource, inherited from DataSourceProvider.
 */
package app.remote3;

public interface ApiProvider extends DataSourceProvider {
}
