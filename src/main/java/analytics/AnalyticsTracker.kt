package analytics

import android.os.Bundle

import app.di.FlagHelpers
import app.di.sendEvent

import app.core3.AppApplication

import facebook.FacebookTracker

import app.service2.ApiLocator

import app.tracking3.RequestParams

import session.Preferences

import text.StringDecoder

import tracking.EventSender

/** Collects event parameters and forwards the event to the enabled loggers. */
class AnalyticsTracker(private val eventName: String?) : EventSender {
    val params: HashMap<String, String> by lazy { HashMap<String, String>() }

    fun putParam(param: String, paramValue: String?) {
        // Null values become empty strings, so every entry can be copied into a Bundle or record
        // as a non-null String.
        params[param] = paramValue ?: String(CharArray(0))
    }

    /** [putParam] for callers that pass any value: it is stored as its string. */
    fun put(param: String, paramValue: Any?) = putParam(param, paramValue?.toString())

    fun putParams(values: HashMap<String, String?>) {
        for ((key, value) in values) {
            params[key] = value ?: String(CharArray(0))
        }
    }

    override fun send(enableTrack: Boolean, enableFacebook: Boolean) {
        if (eventName == null) return
        // Always stores an event record and never enables Firebase here; a null event name sends
        // nothing.
        dispatch(enableTrack, enableFacebook, enableFirebase = false, record = true)
    }

    fun commit(kind: Int) {
        val eventName = eventName ?: return
        if (params.isEmpty()) {
            (ApiLocator.getService(eventName) as RequestParams).commitWith(kind)
        } else {
            val record = ApiLocator.getService(eventName)
            val values = params
            val requestRecord = record as RequestParams
            requestRecord.putAll(values)
            requestRecord.commitWith(kind)
        }
    }

    fun dispatch(
        enableTrack: Boolean,
        enableFacebook: Boolean,
        enableFirebase: Boolean,
        record: Boolean,
    ) {
        val eventName = eventName ?: return

        // Added before the record and bundle are built, so every destination gets the session id;
        // a non-positive id is left out.
        if (Preferences.sessionId > 0L) {
            putParam(sessionKey(), Preferences.sessionId.toString())
        }

        // Checked after the session id is added, so a positive session id alone makes params
        // non-empty.
        val isEmpty = params.isEmpty()
        if (record) {
            if (isEmpty) {
                (ApiLocator.getService(eventName) as RequestParams).commit()
            } else {
                ApiLocator.getService(eventName).putAll(params).commit()
            }
        }

        // Stays null when there are no parameters, and the loggers below then receive null rather
        // than an empty Bundle.
        var bundle: Bundle? = null
        if (!isEmpty) {
            bundle = Bundle().apply {
                params.forEach { (key, value) -> putString(key, value) }
            }
        }
        if (enableFirebase) {
            FirebaseLogger.sendEvent(eventName, bundle)
        } else {
            // With Firebase disabled, the event still goes to FirebaseLogger, carrying only the
            // session id.
            sendWithSession(eventName)
        }

        if (enableTrack) {
            EventTracker.logEvent(eventName, params)
        }

        if (enableFacebook) {
            // getInstance runs even when FacebookTracker is disabled; a null logger drops the
            // event silently.
            val facebookTracker = FacebookTracker.getInstance(AppApplication.instance)
            if (FacebookTracker.enabled) {
                val logger = facebookTracker.logger
                if (logger != null) {
                    logger.delegate.logEvent(eventName, bundle)
                }
            }
        }
    }

    /**
     * Sends [bundle] to the enabled loggers, each with its own value, and always stores the
     * parameters together with the three values as an event record.
     */
    fun recordWithValues(
        bundle: Bundle,
        facebookValue: Double = 0.0,
        firebaseValue: Double = 0.0,
        trackerValue: Double = 0.0,
        enableTrack: Boolean = true,
        enableFacebook: Boolean = false,
        enableFirebase: Boolean = false,
    ) {
        val eventName = eventName ?: return

        // Writes into the caller's bundle, so the session id stays in it after this call.
        if (Preferences.sessionId > 0L) {
            bundle.putString(sessionKey(), Preferences.sessionId.toString())
        }
        if (enableFirebase) {
            FirebaseLogger.sendEvent(eventName, withValue(firebaseValue, bundle))
        } else {
            sendWithSession(eventName)
        }

        if (enableFacebook) {
            val facebookTracker = FacebookTracker.getInstance(AppApplication.instance)
            val valueBundle = withValue(facebookValue, bundle)
            if (FacebookTracker.enabled) {
                val logger = facebookTracker.logger
                if (logger != null) {
                    logger.delegate.logEvent(eventName, valueBundle)
                }
            }
        }

        if (enableTrack) {
            EventTracker.logEvent(eventName, toStringMap(withValue(trackerValue, bundle)))
        }

        // All three values are stored as strings even when zero, e.g. "0.0", while the loggers get
        // a value only when it is positive.
        val values = toStringMap(bundle).apply {
            this[StringDecoder.decode("jfczepyi")] = facebookValue.toString()
            this[StringDecoder.decode("jvczepyi")] = firebaseValue.toString()
            this[StringDecoder.decode("osczepyi")] = trackerValue.toString()
        }
        val record = ApiLocator.getService(eventName) as RequestParams
        record.putAll(values)
        record.commit()
    }

    companion object {
        /** The same senders, for callers that reach them through a field. */
        @JvmField
        val instance: Companion = this

        /** Sends [tracker] with the default flags (see [sendEvent]). */
        @JvmStatic
        @JvmOverloads
        fun report(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
            sendEvent(tracker, enableFacebook, mask)

        @JvmStatic
        @JvmOverloads
        fun track(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
            sendEvent(tracker, enableFacebook, mask)

        @JvmStatic
        @JvmOverloads
        fun send(tracker: AnalyticsTracker, enableFacebook: Boolean = false, mask: Int = 0) =
            sendEvent(tracker, enableFacebook, mask)

        /** Puts two parameters whose keys are given encoded. */
        @JvmStatic
        fun putTwoMappings(key: String, tracker: AnalyticsTracker, value: Any?, key2: String, value2: Any?) =
            FlagHelpers.putParams(key, tracker, value, key2, value2)

        /** Sends the event with only the session parameter. */
        @JvmStatic
        fun sendWithSession(eventName: String) {
            val bundle = Bundle()
            if (Preferences.sessionId > 0L) {
                bundle.putString(sessionKey(), Preferences.sessionId.toString())
            }
            FirebaseLogger.sendEvent(eventName, bundle)
        }

        /** Returns a copy of [bundle] carrying [value] when it is positive, else [bundle] itself. */
        @JvmStatic
        fun withValue(value: Double, bundle: Bundle): Bundle {
            // Copies so the value keys never reach the caller's bundle or the other loggers; 2.5
            // gives a copy with both keys set to 2.5, while 0.0 or -1.0 return the bundle
            // unchanged.
            return if (value > 0.0) Bundle().apply {
                putAll(bundle)
                putDouble(StringDecoder.decode("tvmgi"), value)
                putDouble(StringDecoder.decode("zepyi"), value)
            } else bundle
        }

        @JvmStatic
        fun toStringMap(bundle: Bundle): HashMap<String, String> {
            // A null value becomes the string "null" through Kotlin's nullable toString.
            return bundle.keySet()
                .associateWithTo(HashMap()) { bundle.get(it).toString() }
        }

        /** Decodes the key under which the session id is stored (shifted printable ASCII). */
        private fun sessionKey(): String {
            val encoded = "jvsrxcwxeqt"
            val chars = CharArray(11)
            for (i in 0 until 11) {
                var code = encoded[i].code
                // Only codes 33..127 are shifted, and other characters are copied as they are.
                // Codes 37 and up drop by 4 (100 becomes 96), and 33..36 wrap to 123..126.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }
    }
}
