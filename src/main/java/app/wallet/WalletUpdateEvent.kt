package app.wallet

/** Posted when the wallet balance changed and should be reloaded. */
class WalletUpdateEvent
