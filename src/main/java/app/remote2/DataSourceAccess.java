/*
 * Public interface that exposes the package-private RepositoryProvider contract and adds no
 * members.
 */
package app.remote2;

public interface DataSourceAccess extends RepositoryProvider {
}
