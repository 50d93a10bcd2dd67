package app.call.model

/** Asks the home screens to show their search entry again and refresh. */
class SearchRefreshEvent
