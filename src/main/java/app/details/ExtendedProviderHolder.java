package app.details;

/**
 * Public holder that provides access to a RemoteService implementation.
 */
public interface ExtendedProviderHolder extends ProviderHolder {
}
