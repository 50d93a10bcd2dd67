/*
 * Package-private contract for any holder that supplies a GiftService.
 */
package app.gift.rpc;

interface GiftServiceOwner {
    GiftService getGiftService();
}
