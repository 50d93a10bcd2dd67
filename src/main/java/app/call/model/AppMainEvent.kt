package app.call.model

/** A bus event of the main screens: its type code and the value it carries. */
class AppMainEvent(val type: Int, val data: Any?)
