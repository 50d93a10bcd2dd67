package app.call

/** Where the next call is started from (a page or room name, or "" for none), for its reports. */
object CallEntrance {
    @JvmField
    var source: String = ""
}
