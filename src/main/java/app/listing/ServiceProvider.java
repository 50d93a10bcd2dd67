package app.listing;

/**
 * Provides access to a ListingService.
 */
interface ServiceProvider {

    /**
     * Retrieves the service implementation.
     * @return The ListingService instance.
     */
      ListingService getService2();

}
