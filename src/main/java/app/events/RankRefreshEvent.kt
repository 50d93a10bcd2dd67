package app.events

/** Posted when the server asks a rank list to refresh: its type, the user's new value, the room and the tab to show. */
class RankRefreshEvent(val rankType: String?, val value: Int, val roomId: String?, val tabName: String?)
