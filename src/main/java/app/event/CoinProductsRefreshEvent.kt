package app.event

/** Posted when the coin product list has been refreshed. */
class CoinProductsRefreshEvent
