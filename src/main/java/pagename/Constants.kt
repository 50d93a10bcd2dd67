package pagename

/** The name of the page a call is started from: ChatFragment sets it as a room call starts; empty for none. */
object Constants {
    @JvmField
    var LAY_OUT_NAME: String = ""
}
