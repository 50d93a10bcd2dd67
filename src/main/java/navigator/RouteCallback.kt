package navigator

/**
 * What a caller of AppNavigator.openLiveRoomLink hands on to the router with the parsed live-room
 * route; the router's dispatch reports through it.
 */
interface RouteCallback
