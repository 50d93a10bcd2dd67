/*
 * Public interface adding no members to the package-private ListSourceHolder accessor.
 */
package app.lazy.pkgift;

public interface ListSourceProvider extends ListSourceHolder {}
