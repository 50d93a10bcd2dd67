/*
 * Public interface exposing GiftServiceOwner's getGiftService, adding nothing else.
 */
package app.gift.rpc;

public interface GiftServiceHost extends GiftServiceOwner {}
