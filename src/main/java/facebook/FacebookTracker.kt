package facebook

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

/**
 * The app's sender of Facebook App Events, one per process, over the served SDK's
 * [AppEventsLogger]. Events go out only once the SDK is initialised (app.service.InitFacebookJob).
 */
class FacebookTracker private constructor(private val context: Context) {

    /** Holds the SDK logger that the events are handed to. */
    class EventLogger(@JvmField val delegate: AppEventsLogger)

    /** Made on the first use after the SDK is initialised; null before that. */
    var logger: EventLogger? = null
        get() {
            if (field == null && FacebookSdk.isInitialized()) {
                field = EventLogger(AppEventsLogger.newLogger(context))
            }
            return field
        }
        private set

    companion object {
        @Volatile
        private var instance: FacebookTracker? = null

        /** Whether events can go to Facebook: the SDK has been initialised. */
        @JvmStatic
        val enabled: Boolean
            get() = FacebookSdk.isInitialized()

        @JvmStatic
        fun getInstance(context: Context): FacebookTracker =
            instance ?: synchronized(this) {
                instance ?: FacebookTracker(context.applicationContext ?: context).also { instance = it }
            }
    }
}
