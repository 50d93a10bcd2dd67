package app.home.gamelist

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.opensource.svgaplayer.cD

/**
 * Creates the SVGA object on the application context.
 */
class SvgaPlayerFactory(activity: FragmentActivity) : () -> Any? {
    val context: Context = activity
    /**
     * Application context, so the created object does not keep the activity.
     */
    override fun invoke(): Any? = cD(context.applicationContext)
}
