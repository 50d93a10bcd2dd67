package app.login

import android.app.Activity

/**
 * The sign-in screens now open (the login screen, the phone and code entry screens): each adds
 * itself when it starts and removes itself when destroyed; when the phone sign-in ends they are
 * finished together.
 */
object CountryCache {
    @JvmField
    val countries = ArrayList<Activity>()
}
