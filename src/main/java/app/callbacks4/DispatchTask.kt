/*
 * Runs one of two deferred jobs, chosen by kind. Kind 0 forwards a capture request to a
 * CaptureController together with its executor and callback; any other kind classifies an app
 * event on the device and reports the result. The four constructor arguments are cast differently
 * per kind, so their types must match the kind given.
 */
package app.callbacks4

import app.events.EventFeatures
import app.events.Reporter
import app.events.Session
import guard.ErrorGuard
import app.prediction.PredictionModel
import app.sdkutil.AppNameResolver
import com.facebook.FacebookSdk
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.Executor

class DispatchTask(@JvmField val target: Any?, @JvmField val firstArg: Any?, @JvmField val secondArg: Any?, @JvmField val thirdArg: Any?, @JvmField val kind: Int): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val cameraControl = target as CaptureController
                cameraControl.runRequest(firstArg as CaptureController.Request, secondArg as Executor, thirdArg as CaptureController.Callback)
            }

            else -> {
                val json = target as JSONObject
                val url = firstArg as String
                val snapshot = secondArg as Session
                val eventName = thirdArg as String
                // The whole job is skipped while ErrorGuard lists Session as disabled.
                if (!ErrorGuard.disabledClasses.contains(Session::class.java)) {
                    try {
                        // The app name is lowercased with the default locale before features are
                        // extracted.
                        val appName = AppNameResolver.getAppName(FacebookSdk.getApplicationContext()).lowercase(Locale.getDefault())
                        val features = EventFeatures.extract(appName, json)
                        val input = EventFeatures.buildInput(url, snapshot.pixelData, appName)
                        // A null feature set or a null prediction result ends the job without
                        // reporting anything.
                        features?.let { f ->
                            val predictions = PredictionModel.predict(
                                PredictionModel.Task.MTML_APP_EVENT_PREDICTION,
                                arrayOf(f),
                                arrayOf(input)
                            )
                            predictions?.let { preds ->
                                val category = preds[0]
                                Reporter.report(eventName, category)
                                // Every prediction is reported, but only categories other than
                                // "other" are stored with the URL and features.
                                if (category != "other") {
                                    Session.Store.save(category, url, f)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        // Throwables that are not Exceptions are reported to ErrorGuard under
                        // Session.
                        ErrorGuard.report(Session::class.java, e)
                    }
                }
            }
        }
    }
}
