/*
 * Package-private supplier of the RemoteRepository that callers obtain through getRepository5.
 */
package app.remote2;

interface RepositoryProvider {
    RemoteRepository getRepository5();
}
