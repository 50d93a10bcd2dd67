package cover

/**
 * Bus event posted when the server's RoomAnchorTaskUpdate command arrives; the anchor task panel
 * reloads its tasks on it.
 */
class AnchorTaskUpdateEvent
