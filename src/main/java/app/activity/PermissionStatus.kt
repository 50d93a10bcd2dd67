package app.activity

/** What the system says of a special permission (e.g. drawing over other apps) for this app. */
enum class PermissionStatus {
    /** The permission is granted. */
    Allowed,

    /** The user has refused it. */
    Ignored,

    /** The system could not be asked. */
    UnKnown,
}
