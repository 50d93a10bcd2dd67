/*
 * Supplies an identity string; ConfigOptions falls back to ContextIdentifier when none is given.
 */
package app.config.api;

public interface IdentityProvider{

    String getIdentity();
}
