package unnamed

import android.app.Application
import android.content.Context

/** How the IM SDK is set up in this process: the full set-up runs in the app's main process only. */
class InitOptions(val fullInit: Boolean) {
    companion object {
        @JvmStatic
        fun from(context: Context): InitOptions = InitOptions(Application.getProcessName() == context.packageName)
    }
}
