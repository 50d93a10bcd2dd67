/*
 * Package-private contract for obtaining a PrivateRoomRepository, published through
 * RepositoryAccess.
 */
package app.lazy.pk;

interface RepositoryProvider {
    PrivateRoomRepository getRepository2();
}
