package flowstate

/** The value a room-config state flow holds before the first anchor or user config arrives. */
object InitialConfig
