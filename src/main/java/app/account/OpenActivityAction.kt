/*
 * Opens the account-switching screen from the stored context whenever invoked, ignoring the
 * clicked view.
 */
package app.account

import android.content.Context
import android.content.Intent
import android.view.View
import app.account.view.AccountSwitchActivity

class OpenActivityAction(private val context: Context) : (View?) -> Unit {
    override fun invoke(p1: View?) {
        context.startActivity(Intent(context, AccountSwitchActivity::class.java))
    }
}
