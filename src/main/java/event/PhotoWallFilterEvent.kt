package event

/** Posted when a photo wall filter is chosen: the wall's tab, the chosen option and its filter value. */
class PhotoWallFilterEvent(val tabId: Int, val option: Int, val filter: String)
