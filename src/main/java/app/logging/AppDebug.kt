package app.logging

/** Log settings of the crash report senders: the tag they write under and whether debug lines are on. */
object AppDebug {
    @JvmField
    var tag: String = "CrashReport"

    @JvmField
    var enabled: Boolean = false
}
