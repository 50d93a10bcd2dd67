/*
 * Public interface adding no members to the package-private RemoteSourceHolder accessor.
 */
package app.lazy.pkgift;

public interface RemoteSourceProvider extends RemoteSourceHolder {}
