/*
 * Config listener that loads the privacy state on both success and error, so the login screen goes
 * on whatever the config outcome.
 */
package app.live.ui

import app.country.LoginActivity
import app.config.api.ConfigListener

class LoadCallback(private val activity: LoginActivity) : ConfigListener {

    override fun onStart() {}

    override fun onSuccess() {
        activity.loadPrivacyState()
        // Result is not used
        activity.welcomeShown == true
    }

    override fun onError() {
        activity.loadPrivacyState()
        // Result is not used
        activity.welcomeShown == true
    }
}
