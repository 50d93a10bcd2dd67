/*
 * Groups static helpers used across the app: tagged logging through ServiceLocator.service, a
 * main-thread check, activity launch, stream and URI-to-cache copying, toast display, editor text
 * extraction, and a step that decides what to do with the head entry of a PayloadQueue. Two
 * private character-rotation helpers turn the string literals into the log tags and messages that
 * the public methods use. prepareAdRequest returns a pair: the first value says whether a retry is
 * scheduled, and the second is the job outcome. The suppression lets this file use internal
 * kotlinx.coroutines declarations such as COMPLETING_WAITING_CHILDREN and unboxState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.inputmethod.ExtractedText
import android.widget.Toast
import androidx.appcompat.widget.DB
import app.activation.CoroutineHelper
import com.google.common.base.Preconditions
import app.attribution3.ActionState
import app.attribution3.PayloadQueue
import app.cache.DownloadConfig
import app.calls.CallStateTransferReason
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as BaseContinuation
import app.logging.AppDebug
import app.files.CardLoader
import app.files.FileUtils
import kotlin.jvm.functions.Function2 as BinaryFunction
import app.input.EditorState
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.json4.JsonObjectWrapper
import app.logging2.TaggedLogger
import app.lookup2.ServiceLocator
import app.outcome.JobResult
import app.outcome.ResultValue
import app.outcome.RunPhase
import app.route.ProbeDefaults
import app.selection.SelectionRange
import app.settings2.ProfileController
import app.strings.StringUtils
import app.strings.StringUtils2
import app.text.TextDecoder
import kotlinx.coroutines.CompletedExceptionally as ContextHolder
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import aux.CallRole
import com.syradex.lite.vibe.app.lib_commons.model.AnchorConfigData
import job.JobHostContext
import okio.BufferedSource
import okio.buffer
import okio.source
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CancellationException

class AppUtils {
  companion object {
    /**
     * These three fields are public, mutable and static, and no method here reads or writes them,
     * so their values depend entirely on outside callers.
     */
    @JvmField
    var logSink: ProbeDefaults? = null

    @JvmField
    var anchorConfig: AnchorConfigData? = null

    @JvmField
    var counter: Int = 0

    // Decodes an obfuscated string, shifting printable ASCII characters through DB.hW.
    private fun decodeText(encoded: String): String {
      val chars = CharArray(encoded.length)
      for (index in 0 until encoded.length) {
        var code = encoded[index].code
        // Only code points 33 to 127 are remapped; spaces, control characters and non-ASCII
        // characters pass through unchanged, so the output length always equals the input length.
        if (code <= 127 && code >= 33) {
          var shifted = DB.hW(code, 33, 4, 94)
          if (shifted < 0) {
            shifted += 94
          }
          code = shifted + 33
        }
        chars[index] = code.toChar()
      }
      return String(chars)
    }

    // Decodes an obfuscated string, rotating printable ASCII characters within the 94-character range.
    private fun decodeMessage(encoded: String): String {
      val chars = CharArray(encoded.length)
      for (index in 0 until encoded.length) {
        var code = encoded[index].code
        if (code <= 127 && code >= 33) {
          // Kotlin's % keeps the sign of the dividend, so a code below 37 gives a negative
          // remainder that the next step moves up by 94. For example, code 33 becomes -4, then 90,
          // then 123, and code 40 becomes 3 and then 36: a rotation by -4 over 94 positions.
          code -= 37
          var shifted = code % 94
          if (shifted < 0) {
            shifted += 94
          }
          code = shifted + 33
        }
        chars[index] = code.toChar()
      }
      return String(chars)
    }

    @JvmStatic
    fun logDebug(message: String) {
      // Debug output is emitted only while DownloadConfig.debug is set, while logInfo and logError
      // always log.
      if (DownloadConfig.debug) {
        ServiceLocator.service.d(decodeText("hs{rpsehcwho"), message)
      }
    }

    @JvmStatic
    fun logInfo(message: String) {
      ServiceLocator.service.i(decodeText("hs{rpsehcwho"), message)
    }

    @JvmStatic
    fun logError(message: String, throwable: Throwable?) {
      // The two-argument overload is used when there is no throwable, so no null cause is passed
      // along.
      if (throwable == null) ServiceLocator.service.e(decodeText("hs{rpsehcwho"), message)
      else ServiceLocator.service.e(decodeText("hs{rpsehcwho"), message, throwable)
    }

    @JvmStatic
    fun assertMainThread() {
      // The main Looper's thread is compared by identity with the current thread, and
      // Preconditions.checkState throws IllegalStateException with this message when they differ.
      Preconditions.checkState(Looper.getMainLooper().getThread() === Thread.currentThread(), "Not in application's main thread")
    }

    // Runs the block with owner_ as its completion and resolves the owner's completion state from the result.
    @JvmStatic
    fun runWithCompletion(owner_: CallStateTransferReason, receiver: CallStateTransferReason, block: BinaryFunction<CallStateTransferReason, CallStateTransferReason, Any?>): Any? {
      var result: Any?
      try {
        // A block that is not a BaseContinuationImpl goes through
        // CoroutineHelper.callWithCompletion, and one that is gets invoked directly with receiver
        // and owner_.
        result = if (block !is BaseContinuation)
          CoroutineHelper.callWithCompletion(receiver, owner_, block) else block.invoke(receiver, owner_)
      } catch (t: Throwable) {
        // A throw is wrapped as a completed-exceptionally state, so it takes the same completion
        // path as a normal result.
        result = ContextHolder(t, false)
      }
      if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) {
        // makeCompletingOnce settles owner_ with the result. COMPLETING_WAITING_CHILDREN means
        // children are still running, so the method reports suspension; an exceptional final state
        // rethrows its cause, and any other state is unboxed and returned.
        val status = owner_.makeCompletingOnce(result)
        if (status !== COMPLETING_WAITING_CHILDREN) {
          if (status is ContextHolder) {
            throw status.cause
          }
          return status.unboxState()
        }
      }
      return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    // Starts the activity; a context that is not an Activity needs a new task.
    @JvmStatic
    fun startActivityWithExtras(context: Context, cls: Class<*>?, bundle: Bundle?) {
      val intent = Intent(context, cls)
      if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      if (bundle != null) intent.putExtras(bundle)
      context.startActivity(intent)
    }

    @JvmStatic
    fun findMatchingValue(keyStr: String, hashMap: HashMap<String, String>): String? {
      // Returns the value of the first key that textEquals accepts. HashMap iteration order is
      // unspecified, so when several keys match, which value comes back is not fixed. An empty map
      // or no match gives null.
      for (obj in hashMap.keys) {
        val str = obj
        if (StringUtils2.textEquals(keyStr, str, true)) {
          return hashMap.get(str)
        }
      }
      return null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream, outputStream: OutputStream): Long {
      val buffer = ByteArray(8192)
      val read: Int = inputStream.read(buffer)
      var count = read
      var total = 0L
      // Copies until read returns -1. A 20000-byte stream reads 8192, 8192 and 3616 bytes and
      // returns 20000. Neither stream is closed here, so the caller owns both.
      while (count >= 0) {
        outputStream.write(buffer, 0, count)
        total += count
        count = inputStream.read(buffer)
      }
      return total
    }

    @JvmStatic
    fun getMessageForCode(i: Int): String {
      // Codes 1 to 7 each have their own string, every code from 8000 to 8999 shares one string,
      // and all other codes, including 0 and negatives, give an empty string.
      return if (1 == i) decodeText("wte") else if (2 == i) decodeText("{ifcgsqqsr") else if (3 == i) decodeText("{if") else if (4 == i) decodeText("wzke") else if (5 == i) decodeText("qt8") else if (6 == i) decodeText("{ifckeqi") else if (7 == i) decodeText("rexmzickeqi") else if (8000 <= i && 8999 >= i) decodeText("xiqtpexi") else ""
    }

    @JvmStatic
    fun isDeepPressEvent(source: CallRole): Boolean {
      // getClassification exists only from API 29, and the value 2 is
      // MotionEvent.CLASSIFICATION_DEEP_PRESS; older devices and a null event always give false.
      if (Build.VERSION.SDK_INT >= 29) {
        val event: MotionEvent? = source.motionEvent()
        if (event != null && event.getClassification() == 2) {
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun prepareAdRequest(logger_: TaggedLogger, i: Int, host: JobHostContext, payloadQueue: PayloadQueue): Pair<Boolean, JobResult<*>> {
      // Only the peek and parse run under the queue lock; peek leaves the entry in place, and same
      // is null when the queue is empty or fromStorage returns null.
      val same: ActionState? = synchronized(payloadQueue, {
        val stored = payloadQueue.queue.peek()
        stored?.let { json ->
          val parsed = JsonObjectWrapper.parse(json, true)
          ActionState.fromStorage(parsed)
        }
      })

      if (same == null) {
        logger_
          .log(decodeMessage("jempih xs vixvmizi te}pseh jvsq xli uyiyi0 hvsttmrk te}pseh"))
        payloadQueue.compact()
        return Pair(false, ResultValue.finished())
      }

      val clear = (host.settings as ProfileController).getSdkState().getSessionState().gate
      if (clear.enabled) {
        logger_
          .log(decodeMessage("WHO hmwefpih0 hvsttmrk te}pseh"))
        payloadQueue.compact()
        return Pair(false, ResultValue.finished())
      }

      // applyResult runs before the eligibility check, so isEligible sees the state after it has
      // been updated with the session context and mode.
      same.applyResult(host.session.context, host.mode)
      val secs_ = host.session.context
      if (!same.isEligible(host.mode)) {
        logger_
          .log(decodeMessage("te}pseh mw hmwefpih0 hvsttmrk te}pseh"))
        payloadQueue.compact()
        return Pair(false, ResultValue.finished())
      }

      // When the handler's check fails, the entry stays queued and the outcome asks to wait for
      // dependencies with a delay of -1.
      if (!host.handler.check().passed) {
        logger_
          .log(decodeMessage("Vexi pmqmxih0 {emxmrk jsv pmqmx xs fi pmjxih"))
        return Pair(false, ResultValue<Any?>(RunPhase.GoWaitForDependencies, null, -1L))
      }

      // The loader receives the attempt count i and the session limit. It ends the entry when it
      // has data or cannot retry.
      val loader_ = same.createLoader(host.session.context, i, (host.settings as ProfileController).getSdkState().getSessionState().limit.value())
      if (!loader_.hasData && !loader_.retryable) {
        logger_
          .log(TextDecoder.decode("Xverwqmx jempih0 syx sj exxiqtxw ejxiv ") + i + TextDecoder.decode(" exxiqtxw"))
        payloadQueue.compact()
        return Pair(false, ResultValue.finished())
      }

      if (loader_.hasData) {
        payloadQueue.compact()
        return Pair(false, ResultValue.finished())
      } else {
        // The delay is logged in seconds, so 1500 ms prints as 1.5. The retry removes this exact
        // entry and returns true along with the delayed outcome.
        logger_
          .log(TextDecoder.decode("Xverwqmx jempih0 vixv}mrk ejxiv ") + loader_.delayMillis / 1000.0 + TextDecoder.decode(" wigsrhw"))
        payloadQueue.remove(same)
        return Pair(true, ResultValue.delayed(loader_.delayMillis))
      }
    }

    @JvmStatic
    fun showToast(context: Context, str: String) {
      // Toast.makeText throws a RuntimeException on a thread without a Looper; catching it turns
      // that failure into a warning log.
      try {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show()
      } catch (runtimeException: RuntimeException) {
        Log.w(AppDebug.tag, decodeMessage("Gsyph rsx wirh gvewl Xsewx"), runtimeException)
      }
    }

    @JvmStatic
    fun toExtractedText(selfPublisher: EditorState): ExtractedText {
      val extracted = ExtractedText()
      val text = selfPublisher.content.text
      extracted.text = text
      extracted.startOffset = 0
      extracted.partialEndOffset = text.length
      // A partialStartOffset of -1 tells the input method that the whole text is reported, not a
      // partial change.
      extracted.partialStartOffset = -1
      extracted.selectionStart = SelectionRange.start(selfPublisher.selection)
      extracted.selectionEnd = SelectionRange.end(selfPublisher.selection)
      // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text contains no
      // newline.
      extracted.flags = if (StringUtils.contains(text, '\n')) 0 else 1
      return extracted
    }

    @JvmStatic
    fun createCancellation(str: String?, th: Throwable?): CancellationException {
      val cancellationException = CancellationException(str)
      // The cause is attached after construction because this constructor takes only a message; a
      // null th leaves the cause null.
      cancellationException.initCause(th)
      return cancellationException
    }

    @JvmStatic
    fun downloadToCache(
      context: Context,
      uriOrUrl: String,
      width: Int,
      height: Int,
      idRef: String?,
      extension: String?
    ): String? {
      var bufferedSource: BufferedSource? = null
      return try {
        val uri: Uri = Uri.parse(uriOrUrl)
        // The cache file name comes from the size and the source string, so the same URI requested
        // at another size gets a separate file.
        val path: String = FileUtils.cachePath(context, CardLoader.fileName(width, height, uriOrUrl), idRef, extension)
        val file = File(path)
        // A file that already exists is returned as a cache hit without opening the URI.
        if (file.exists()) {
          return path
        }
        val inputStream = context.getContentResolver().openInputStream(uri)
        // A null stream from the resolver throws here and falls into the catch, so the method
        // returns null.
        Objects.requireNonNull(inputStream)
        val source = inputStream!!.source()
        bufferedSource = source.buffer()
        // writeTo's result decides the outcome: the path on success, null otherwise.
        if (FileUtils.writeTo(bufferedSource, file)) {
          return path
        }
        if (bufferedSource != null && bufferedSource.isOpen()) {
          FileUtils.closeChannel(bufferedSource)
        }
        null
      } catch (e: Exception) {
        // Any exception, including a failed parse or open, is printed and turned into a null
        // return, not rethrown.
        e.printStackTrace()
        if (bufferedSource != null && bufferedSource.isOpen()) {
          FileUtils.closeChannel(bufferedSource)
        }
        null
      } finally {
        if (bufferedSource != null && bufferedSource.isOpen()) {
          FileUtils.closeChannel(bufferedSource)
        }
      }
    }
  }
}
