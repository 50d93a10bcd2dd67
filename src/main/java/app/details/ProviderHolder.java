package app.details;

/**
 * Base interface for Holders that provide access to the RemoteService implementation.
 */
interface ProviderHolder {

    /**
     * Retrieves the concrete RemoteService implementation.
     * @return The RemoteService instance.
     */
  RemoteService getProvider();

}
