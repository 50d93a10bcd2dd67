/*
 * Callback that shows a toast with the string resource sc1, without using the fragment it holds.
 */
package app.profile

import app.activity.ToastUtils
import app.guide.ResourceHolder
import com.syradex.lite.vibe.app.R

class ShowToastFunctionRef(private val receiver: MeFragment) : () -> Unit
{

    override fun invoke()
    {
        ToastUtils.show(ResourceHolder.getString(R.string.sc1))
    }
}
