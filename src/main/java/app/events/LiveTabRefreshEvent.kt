package app.events

/** Posted when the server asks the live tab to refresh; tabIndex is the tab to show. */
class LiveTabRefreshEvent(val tabIndex: Int)
