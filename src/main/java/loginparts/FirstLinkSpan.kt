package loginparts

import android.app.Activity
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import app.country.WebPageActivity

/**
 * The first link of the sign-in screen's agreement text: opens the page that WebPageActivity
 * shows for TYPE_FIRST.
 */
class FirstLinkSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        openPolicyPage(activity, WebPageActivity.TYPE_FIRST)
    }
}

/**
 * The second link of the agreement text: opens the page that WebPageActivity shows for
 * TYPE_SECOND.
 */
class SecondLinkSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        openPolicyPage(activity, WebPageActivity.TYPE_SECOND)
    }
}

/**
 * The link in the sign-in screen's notice text: opens WebPageActivity without a type, which shows
 * its default page (the second one).
 */
class NoticeLinkSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, WebPageActivity::class.java))
    }
}

/** The agreement dialog's links lead to the same two pages, first and last. */
typealias DialogFirstLinkSpan = FirstLinkSpan
typealias DialogLastLinkSpan = SecondLinkSpan

private fun openPolicyPage(activity: Activity, type: Int) {
    val intent = Intent(activity, WebPageActivity::class.java)
    intent.putExtra(WebPageActivity.typeExtraKey, type)
    activity.startActivity(intent)
}
