package app.constants

/** Constants of the call screens. */
object CallConstants {
    /** The log tag of the call screens. */
    const val TAG = "CallConstants"
}
