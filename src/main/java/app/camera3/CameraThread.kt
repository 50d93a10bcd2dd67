/*
 * Runs a camera2 preview on its own handler thread, whose looper backs both cameraHandler and the
 * coroutine dispatcher. startPreview picks an id and fixes previewSize once. It lays the view out
 * on the main thread and closes the old session and device when the id changes. It then opens or
 * reuses a device, awaits a session from CaptureSessionCallback and starts a repeating preview
 * request. cameraId, cameraDevice, captureSession and previewSize are shared with those callbacks
 * and with stopRecording.
 */
package app.camera3

import android.annotation.SuppressLint
import android.graphics.Point
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Size
import android.view.SurfaceHolder
import androidx.fragment.app.FragmentActivity
import logging.Logger
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.internal.widget.AutoFitSurfaceView
import analytics.AnalyticsTracker as AnalyticsEvent
import format.ErrorLogFormat
import app.di.FlagHelpers
import helpers.JobHelpers
import strings.StringDecoder.decodeString
import app.utils.AppScope
import java.io.File
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.suspendCoroutine

class CameraThread(val host: FragmentActivity) : HandlerThread(decodeString("geqivecxlvieh")) {
  companion object {
    const val DEFAULT_INDEX = 0
  }
  val isBusy = AtomicBoolean(false)
  var surfaceCallback: PreviewSurfaceCallback? = null
  val cameraManager by lazy { host.getSystemService(shiftDecode("geqive")) as CameraManager }
  var cameraIds: Array<String> = emptyArray()
  /**
   * Size(0, 0) marks the size as not yet chosen; chooseOptimalSize sets it once and returns early
   * on every later call, even after a camera switch.
   */
  var previewSize: Size = Size(0, 0)
  var cameraId = decodeString("")
  val cameraHandler: Handler

  /**
   * start() must come before looper is read, and this block must stay above coroutineContext,
   * because initializers run in textual order and that one reads cameraHandler.
   */
  init { start(); cameraHandler = Handler(looper) }

  val mainHandler = Handler(Looper.getMainLooper())
  val coroutineContext = cameraHandler.asCoroutineDispatcher()
  var captureSession: CameraCaptureSession? = null
  var cameraDevice: CameraDevice? = null
  var recorder: RecordingSession? = null
  var useFrontCamera = false
  var completionListener: CompletionListener? = null

  @SuppressLint("MissingPermission")
  suspend fun openCamera2(): CameraDevice = suspendCancellableCoroutine { cont ->
    if (androidx.core.content.ContextCompat.checkSelfPermission(host, decodeString("erhvsmh2tivqmwwmsr2GEQIVE")) != 0) {
      cont.resumeWith(Result.failure(RuntimeException(decodeString("viuymvi geqive tivqmwwmsr")))); return@suspendCancellableCoroutine }
    // CameraStateCallback holds the continuation; with a null handler, openCamera delivers
    // callbacks on the calling thread's looper, here the camera thread.
    val callback = CameraStateCallback(this, cont)
    cameraManager.openCamera(cameraId, callback, null)
  }

  fun startPreview(view: AutoFitSurfaceView) {
    val event = AnalyticsEvent(decodeString("egxmsrcvigsvh"))
    event.put(FlagHelpers.putParamAndDecode("tvizmi{", event, decodeString("wyfcegxmsr"), "gmh"), cameraId)
    event.put(decodeString("vizivwi"), useFrontCamera.toString()); AnalyticsTracker.track(event, false, 3)
    val job = JobHelpers.newJob()

    // Exceptions thrown in the launched block, such as a refused permission, a failed session or
    // no fitting size, are logged and tracked here.
    val handler = CoroutineExceptionHandler { _, error ->
      Logger.error(decodeString("|lw1GeqiveLiptiv"), decodeString("tvizmi{ ivvsv ") + error.message)
      val errorEvent = AnalyticsEvent(decodeString("egxmsrcvigsvh"))
      errorEvent.put(FlagHelpers.putParamAndDecode("tvizmi{civvsv", errorEvent, decodeString("wyfcegxmsr"), "ivvsv"), error.message.toString())
      errorEvent.put(decodeString("gmh"), cameraId); errorEvent.put(decodeString("vizivwi"), useFrontCamera.toString())
      AnalyticsTracker.track(errorEvent, false, 3)
    }
    CoroutineScope(coroutineContext + job + handler).launch {
      val start = System.currentTimeMillis()
      // A true useFrontCamera asks for index 1, otherwise index 0; selectCameraId falls back to
      // index 0 when the list is shorter.
      val targetId = selectCameraId(if (useFrontCamera) 1 else 0)
      Logger.d(decodeString("|lw1GeqiveLiptiv"), decodeString("tvizmi{ xwA") + (System.currentTimeMillis() - start))
      chooseOptimalSize(view, targetId)
      // View layout must change on the main thread, and awaiting makes sure the surface size is
      // set before a session is created on it.
      async(Dispatchers.Main) { applyPreviewLayout(view) }.await()
      try {
        // The old session and device are closed only when the id changes; if closing throws, the
        // error is logged and cameraId keeps its old value.
        if (cameraId != targetId) { captureSession?.stopRepeating(); captureSession?.close(); cameraDevice?.close() }
        cameraId = targetId
      } catch (e: Exception) { ErrorLogFormat.logError("tvizmi{ ", StringBuilder(), e, decodeString("|lw1GeqiveLiptiv")) }

      // An open device is reused only when its id matches; otherwise, or with no device, a new one
      // is opened.
      val device = cameraDevice?.let { if (it.id == cameraId) it else openCamera2() } ?: openCamera2()
      val surface = view.holder.surface
      val surfaces = listOf(surface)
      val session = suspendCoroutine<CameraCaptureSession> { cont ->
        device.createCaptureSession(surfaces, CaptureSessionCallback(device, cont, this@CameraThread), null)
      }
      val request = session.device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
      request.addTarget(surface)
      session.setRepeatingRequest(request.build(), null, null)
      captureSession = session
      Logger.info(decodeString("|lw1GeqiveLiptiv"), decodeString("geqiveMhA") + cameraId +
        decodeString("0xwA") + (System.currentTimeMillis() - start))
    }
  }

  private fun selectCameraId(index: Int): String {
    // The id list is read once and cached; with two ids, index 1 gives the second and index 5
    // falls back to the first.
    if (cameraIds.isEmpty()) cameraIds = cameraManager.cameraIdList
    return if (cameraIds.size > index) cameraIds[index]
    else if (cameraIds.isNotEmpty()) cameraIds[DEFAULT_INDEX] else ""
  }

  private fun chooseOptimalSize(view: AutoFitSurfaceView, id: String) {
    if (previewSize.width != 0) return
    val characteristics = cameraManager.getCameraCharacteristics(id)
    val display = view.display
    val point = Point()
    display.getRealSize(point)
    val targetSize = PreviewSize(point.x, point.y)
    // If either side of the screen reaches the matching side of SAFE_SIZE, SAFE_SIZE is the cap;
    // otherwise the screen size itself is.
    val safeSize = if (targetSize.longSide >= PreviewDefaults.SAFE_SIZE.longSide || targetSize.shortSide >= PreviewDefaults.SAFE_SIZE.shortSide) PreviewDefaults.SAFE_SIZE else targetSize
    val config = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
    StreamConfigurationMap.isOutputSupportedFor(SurfaceHolder::class.java)
    val sizes = config!!.getOutputSizes(SurfaceHolder::class.java)
    val sorted = qs9.pw_2.LH(SizeAreaComparator<Size>(), sizes) as Iterable<Size>
    // The first candidate, in the order produced above, whose sides both fit within the cap wins;
    // if none fits, NoSuchElementException is thrown.
    val validPreview = (qs9.ue.abv(sorted.map { PreviewSize(it.width, it.height) }) as Iterable<PreviewSize>)
      .firstOrNull { it.longSide <= safeSize.longSide && it.shortSide <= safeSize.shortSide }
      ?: throw NoSuchElementException(shiftDecode("Gsppigxmsr gsrxemrw rs ipiqirx qexglmrk xli tvihmgexi2"))
    previewSize = validPreview.size
  }

  private fun applyPreviewLayout(view: AutoFitSurfaceView) {
    val w = previewSize.width; val h = previewSize.height
    view.aspectRatio = w.toFloat() / h
    view.holder.setFixedSize(w, h)
    view.requestLayout()
    // The surface callback is registered once per thread; later calls only log an error.
    if (surfaceCallback == null) {
      Logger.d(decodeString("|lw1GeqiveLiptiv"), decodeString("fiwxWm~iA") + previewSize)
      surfaceCallback = PreviewSurfaceCallback(this, view)
      view.holder.addCallback(surfaceCallback)
    } else Logger.error(decodeString("|lw1GeqiveLiptiv"), decodeString("lew geppfego"))
  }

  fun stopRecording() {
    captureSession?.stopRepeating(); captureSession?.close()
    recorder?.let {
      it.stop(); val output = File(it.recorder.outputPath)
      // onComplete runs only when the output file exists, and it runs on AppScope rather than the
      // camera thread.
      if (output.exists()) AppScope.launch { completionListener?.onComplete() }
      else Logger.error(decodeString("|lw1GeqiveLiptiv"), decodeString("jmpi rsx i|mwx ") + output.path)
    }
  }
}

/** Shifts every printable ASCII character back by four places, wrapping within the 33..126 range. */
private fun shiftDecode(text: String): String {
  val chars = CharArray(text.length)
  for (i in text.indices) {
    var code = text[i].code
    // Only codes 33 to 127 are shifted, and a space or any other character stays unchanged; for
    // example '#' (35) gives -2, which wraps to 92 and then becomes 125, '}'.
    if (code <= 127 && code >= 33) {
      code -= 37
      var wrapped = code % 94
      if (wrapped < 0) wrapped += 94
      code = wrapped + 33
    }
    chars[i] = code.toChar()
  }
  return String(chars)
}
