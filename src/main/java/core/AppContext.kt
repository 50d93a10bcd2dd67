package core

import android.app.Application
import app.core3.AppApplication

/** The running application, for the code that reaches it as AppContext.application. */
object AppContext {
    /** Set by AppApplication.onCreate; null until the application has started. */
    @JvmStatic
    val application: Application
        get() = AppApplication.instance
}
