/*
 * Callback that starts WebPayActivity at webUrl, passing the fragment's context, which may be
 * null.
 */
package app.profile

import app.experience.WebPayActivity

class OpenDetailsFunctionRef(private val receiver: MeFragment) : () -> Unit
{
    override fun invoke()
    {
        WebPayActivity.Launcher.start(receiver.context,
            WebPayActivity.webUrl)
    }
}
