/*
 * Public interface that exposes the package-private repository getter to outside code.
 */
package app.lazy.pk;

public interface RepositoryAccess extends RepositoryProvider {
}
