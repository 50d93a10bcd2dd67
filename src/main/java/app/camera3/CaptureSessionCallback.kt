/*
 * Bridges camera2 session state to the coroutine waiting in startPreview. A configured session
 * resumes it with that session. A failed configuration tracks an analytics event and resumes it
 * with an exception. A close only clears the thread's stored session.
 */
package app.camera3

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import logging.Logger
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker as AnalyticsEvent
import app.game.ListAppender
import strings.StringDecoder.decodeString
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CaptureSessionCallback(val device: CameraDevice, val continuation: Continuation<CameraCaptureSession>,
                             val thread: CameraThread) : CameraCaptureSession.StateCallback() {
  override fun onConfigured(session: CameraCaptureSession) {
    Logger.d(decodeString("|lw1GeqiveLiptiv"), decodeString("geqive ") + device.id +
      decodeString(" wxevx getxyvi"))
    continuation.resume(session)
  }

  override fun onConfigureFailed(session: CameraCaptureSession) {
    val event = AnalyticsEvent(decodeString("egxmsrcvigsvh"))
    event.put(ListAppender.putParam("getxyvicivvsv", event, decodeString("wyfcegxmsr"), "gmh"), session.device.id)
    event.put(decodeString("vizivwi"), thread.useFrontCamera.toString())
    AnalyticsTracker.track(event, false, 3)
    // Cleared only when it is the thread's current session, so a failure on an older session keeps
    // a newer one stored.
    if (session == thread.captureSession) thread.captureSession = null
    val exception = RuntimeException(decodeString("geqive ") + session.device.id +
      decodeString(" wiwwmsr gsrjmkyvexmsr jempih"))
    Logger.error(decodeString("|lw1GeqiveLiptiv"), exception.message.toString())
    // Resuming with a failure makes the waiting suspendCoroutine throw, and the exception ends up
    // in startPreview's exception handler.
    continuation.resumeWith(Result.failure(exception))
  }

  override fun onClosed(session: CameraCaptureSession) {
    if (session == thread.captureSession) thread.captureSession = null
    Logger.d(decodeString("|lw1GeqiveLiptiv"), decodeString("getxyvi srGpswih ") + session.device.id)
  }
}
