package login

import app.country.LoginActivity

/** The sign-in screens now open: each adds itself when it starts and removes itself when destroyed. */
object LoginViews {
    @JvmField
    val views = ArrayList<LoginActivity>()
}
