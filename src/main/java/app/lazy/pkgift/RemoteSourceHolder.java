package app.lazy.pkgift;

/**
 * Package-private. RemoteSourceProvider is the public type that extends it.
 */
interface RemoteSourceHolder {

    /**
     * Returns the remote service layer.
     */
    RemoteApi getRemoteSource();
}
