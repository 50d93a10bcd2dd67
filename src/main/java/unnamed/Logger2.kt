/*
 * Gathers standalone helpers in one object: coroutine job and exception handling, lenient
 * conversion of loose values into JSON wrappers and numbers, two dialog builders, numeric and unit
 * utilities, and device lookups for the country code and a cache path. The functions keep no state
 * between calls. The only mutable fields are screenWidth and screenHeight, which other code writes
 * and reads. Several helpers run embedded text through the private decodeChars or
 * StringCodec.decode before use, so the literal strings here are not the text that is shown or
 * logged. Most functions are @JvmStatic, so Java callers reach them as static methods of Logger2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.fragment.app.FragmentActivity
import app.config3.MapStore as KeyValueStore
import app.config3.Logger as LogWriter
import app.contract.Marker
import brush.BrushFactory
import codec.StringCodec
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import app.activity.AppResources
import common.DialogFactory
import logging.Logger
import config.ConfigUpdate
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import app.ui5.FullBleedDialog
import feature.ModifierFactory
import app.offline.GarveFenHelper as TabStyler
import feature.ViewState
import app.json4.JsonArrayAccessor
import app.json4.JsonArrayWrapper
import app.json4.JsonObject2
import app.json4.JsonObjectWrapper
import app.json4.JsonValue
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import app.camera.layout.CameraHelper
import listener.LiveUserData
import logging.LogProvider
import measure.Quantity
import measure.QuantityUnit
import media.CameraController
import media.Database
import app.ui.dialog3.DismissOnDestroyObserver
import org.json.JSONArray
import org.json.JSONObject
import app.text.span2.DrawableImageSpan
import app.service2.ApiLocator as StoreProvider
import app.config3.MapStore
import text.CharLoopHelper
import util.Dimens
import java.util.ConcurrentModificationException
import java.util.Locale
import java.util.concurrent.CancellationException

object Logger2 : Marker {

    /**
     * Passes a coroutine exception to each handler in qRN.gK.u in turn, then to the current
     * thread's uncaught-exception handler. A handler that throws ExceptionSuccessfullyProcessed
     * ends the whole call at once, so neither later handlers nor the thread handler see the
     * exception.
     */
    @JvmStatic
    fun handleCoroutineException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        for (handler in qRN.gK.u) {
            try {
                handler.handleException(context, exception)
            } catch (processed: ExceptionSuccessfullyProcessed) {
                return
            } catch (t: Throwable) {
                // When a handler itself fails, that failure goes straight to the thread's handler
                // and the loop moves on to the next handler. If the handler rethrew the same
                // exception it is passed on unchanged; otherwise the new failure is wrapped with
                // the original attached as suppressed.
                val failure: Throwable
                if (exception === t) {
                    failure = exception
                } else {
                    failure = RuntimeException("Exception while trying to handle coroutine exception", t)
                    failure.addSuppressed(exception)
                }
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(thread, failure)
            }
        }
        try {
            // Attaching the context as a suppressed diagnostic is best effort: any failure from
            // addSuppressed is swallowed, so the original exception still reaches the thread
            // handler below.
            exception.addSuppressed(DiagnosticCoroutineContextException(context))
        } catch (e: Throwable) {
        }
        Thread.currentThread().let { thread ->
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }
    }

    /** The screen's size in pixels, looked up once by app.ui.dialog.BaseDialog (0 until then). */
    @JvmField
    var screenWidth: Int = 0

    @JvmField
    var screenHeight: Int = 0

    /** Reverses the character shift applied to embedded string constants. */
    private fun decodeChars(encoded: String): CharArray {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Only characters with codes 33 to 127 are rotated within a 94-wide range starting at
            // 33; anything else, such as spaces or newlines, is copied unchanged. For code 40: 40
            // - 37 = 3, 3 % 94 = 3, and the result is 36.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 give -4 to -1 here
                // and need 94 added; code 33 ends up as 123.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return chars
    }

    /**
     * Turns loose input into a JsonArrayAccessor. Existing accessors come back as they are,
     * org.json arrays are wrapped, and collections, JSON text and Java arrays are copied into a
     * new JSONArray. Any parse or reflection failure, and every other type, yields null.
     */
    @JvmStatic
    fun toJsonArray(value: Any?): JsonArrayAccessor? {
        val input = value ?: return null
        if (input is JsonArrayAccessor) return input
        if (input is JSONArray) {
            return JsonArrayWrapper(input)
        }
        try {
            when {
                input is Collection<*> -> {
                    return JsonArrayWrapper(JSONArray(input))
                }

                input is String -> {
                    return JsonArrayWrapper(JSONArray(input))
                }

                // Reflection handles primitive arrays as well as object arrays: an IntArray
                // holding 1 and 2 is read element by element through Array.get, boxed, and put as
                // 1 and 2.
                input.javaClass.isArray -> {
                    val jsonArray = JSONArray()
                    for (i in 0 until java.lang.reflect.Array.getLength(input)) {
                        jsonArray.put(java.lang.reflect.Array.get(input, i))
                    }
                    return JsonArrayWrapper(jsonArray)
                }

                else -> return null
            }
        } catch (t: Throwable) {
            return null
        }
    }

    /**
     * With createIfMissing, any input toJsonArray cannot convert, including null, gives a fresh
     * empty array instead of null.
     */
    @JvmStatic
    fun optJsonArray(value: Any?, createIfMissing: Boolean): JsonArrayAccessor? {
        val array = toJsonArray(value)
        return if (array == null && createIfMissing) JsonArrayWrapper.empty() else array
    }

    /**
     * Null entries are skipped, so the result can be shorter than the input. Each add locks the
     * array, which only matters for other code that also synchronizes on it.
     */
    @JvmStatic
    fun stringsToJsonArray(strings: Array<String?>): JsonArrayWrapper {
        val array = JsonArrayWrapper.empty()
        for (string in strings) {
            if (string != null) {
                synchronized(array) {
                    array.addString(string)
                }
            }
        }
        return array
    }

    /**
     * Strings are returned as they are, and JSON objects or arrays are serialized with toString.
     * Numbers, booleans and everything else give null rather than their text.
     */
    @JvmStatic
    fun toStringOrNull(value: Any?): String? {
        if (value is String) {
            return value
        }
        return if (value is JsonObject2 || value is JsonArrayAccessor) {
            value.toString()
        } else {
            null
        }
    }

    /**
     * Mirrors toJsonArray for objects: JSON text and maps are parsed into a new JSONObject, and a
     * Bundle is first flattened by bundleToMap so nested bundles become nested objects. Malformed
     * text, or values JSONObject rejects, give null instead of an exception.
     */
    @JvmStatic
    fun toJsonObject(value: Any?): JsonObject2? {
        val input = value ?: return null
        if (input is JsonObject2) return input
        if (input is JSONObject) {
            return JsonObjectWrapper(input)
        }
        return try {
            if (input is String) {
                JsonObjectWrapper(JSONObject(input))
            } else if (input is Map<*, *>) {
                JsonObjectWrapper(JSONObject(input))
            } else if (input is Bundle) {
                JsonObjectWrapper(JSONObject(bundleToMap(input) as Map<*, *>))
            } else {
                null
            }
        } catch (t: Throwable) {
            null
        }
    }

    /** A JSON number as an Int, as JsonObjectWrapper.getInt reads one; anything else gives null. */
    @JvmStatic
    fun toInteger(value: Any?): Int? = (value as? Number)?.toInt()

    /** A JSON number as a Double, as JsonObjectWrapper.getDouble reads one; anything else gives [fallback]. */
    @JvmStatic
    fun toDoubleOrDefault(value: Any?, fallback: Double?): Double? = (value as? Number)?.toDouble() ?: fallback

    /**
     * Copies every key of the bundle, turning nested bundles into nested maps recursively. All
     * other values, including arrays and parcelables, are stored as Bundle.get returns them,
     * without conversion.
     */
    @JvmStatic
    fun bundleToMap(bundle: Bundle): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        for (key in bundle.keySet()) {
            val nested = bundle.get(key)
            if (nested is Bundle) {
                result[key] = bundleToMap(nested)
            } else {
                result[key] = nested
            }
        }
        return result
    }

    /**
     * Builds a centered dialog that outside touches cannot close, with its title and header icon
     * chosen by TabStyler.isInterviewee(). Both text blocks embed the decoded code string, and
     * where that string appears it is replaced by an inline drawable. The index fills the first
     * text's format arguments together with the code. Click handling for the confirm button is
     * delegated to LiveUserData, given the button and the dialog.
     */
    @JvmStatic
    fun showLimitDialog(index: Int, context: Context): FullBleedDialog {
        val code = String(decodeChars("_mgsra"))
        val dialogView = LayoutInflaters.from(context).inflate(R.layout.old, null)

        val dialog = DialogFactory.showCenterDialog(context, dialogView)
        dialog.setCanceledOnTouchOutside(false)

        val title = dialogView.findViewById<TextView>(R.id.ijv)
        val content = dialogView.findViewById<TextView>(R.id.ij1)
        val note = dialogView.findViewById<TextView>(R.id.ijz)

        val iconView = dialogView.findViewById<ImageView>(R.id.lgo)

        val confirm = dialogView.findViewById<TextView>(R.id.tvConfirm)

        title.text = if (TabStyler.isInterviewee()) {
            AppResources.getStringById(R.string.szw)
        } else {
            AppResources.getStringById(R.string.s06)
        }

        val format = AppResources.getFormattedString(R.string.s03, index, code)
        val template = SpannableString(format)
        val icon = AppResources.getDrawableById(R.mipmap.mb1)

        // The drawable is sized to 18 by 15 dp so it sits inline with the text. If the icon fails
        // to load, the plain formatted text is shown instead.
        if (icon != null) {
            icon.setBounds(
                0, 0,
                Dimens.dpToPx(18),
                Dimens.dpToPx(15)
            )

            val span = DrawableImageSpan(icon)
            // indexOf gives -1 when the formatted text lacks the code, and the start check then
            // skips setting the span.
            val highlightStart = format.indexOf(code)
            val highlightEnd = code.length + highlightStart
            if (highlightStart >= 0 && highlightEnd < template.length) {
                template.setSpan(
                    span,
                    highlightStart,
                    highlightEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        content.text = template


        val content1 = AppResources.getFormattedString(R.string.s07, code)
        val content2 = SpannableString(content1)
        val icon1 = AppResources.getDrawableById(R.mipmap.mh7)

        if (icon1 != null) {
            icon1.setBounds(
                0, 0,
                Dimens.dpToPx(18),
                Dimens.dpToPx(16)
            )

            val span = DrawableImageSpan(icon1)
            // Same replacement for the note text, with a slightly taller icon of 18 by 16 dp.
            val highlightStart = content1.indexOf(code)
            val highlightEnd = code.length + highlightStart
            if (highlightStart >= 0 && highlightEnd < content2.length) {
                content2.setSpan(
                    span,
                    highlightStart,
                    highlightEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        iconView.setImageResource(
            if (TabStyler.isInterviewee()) {
                R.mipmap.mp7
            } else {
                R.mipmap.mtz
            }
        )
        note.text = content2


        confirm.setOnClickListener(LiveUserData(confirm, dialog))
        return dialog

    }

    /** [defaultsMask] selects which options fall back to their defaults. */
    @JvmStatic
    fun showLoadingDialog(context: Context, cancelable: Boolean, defaultsMask: Int): FullBleedDialog {
        // Bit 2 of defaultsMask makes the message start empty, and bit 4 forces the dialog to be
        // non-cancelable regardless of cancelable. Bits 8 and 0x10 become two flags of
        // showCenterDialog. A mask of 0x14, for instance, gives a non-cancelable dialog with the
        // last flag set.
        var message: String? = if ((defaultsMask and 2) != 0) "" else null
        val isCancelable = if ((defaultsMask and 4) != 0) false else cancelable
        val dialogView = LayoutInflaters.from(context).inflate(R.layout.ogb, null)
        val dialog = DialogFactory.showCenterDialog(
            context,
            dialogView,
            (defaultsMask and 8) != 0,
            isCancelable,
            false,
            false,
            (defaultsMask and 0x10) != 0
        )
        dialog.setCanceledOnTouchOutside(false)
        val messageView = dialogView.findViewById<TextView>(R.id.o3y)
        if (TextUtils.isEmpty(message)) {
            // An empty or null message falls back to built-in text produced by decodeChars.
            message = String(decodeChars("Psehmrk222"))
        }
        messageView.text = message
        // Only FragmentActivity contexts get a lifecycle observer that dismisses the dialog on
        // destroy; for other contexts the caller has to dismiss it.
        if (context is FragmentActivity) {
            CameraHelper.attachLifecycleForwarder(context.lifecycle, DismissOnDestroyObserver(dialog))
        }
        return dialog
    }

    /**
     * Holds the list's monitor while copying, so the snapshot is consistent only against writers
     * that lock the same list object. The copy can then be iterated without holding the lock.
     */
    @JvmStatic
    fun <T> copyListSafely(list: List<T>): ArrayList<T> = synchronized(list) {
        ArrayList(list)
    }

    /**
     * Writes an enabled update's values into the store named by the update and commits them; a
     * disabled update does nothing and succeeds. Every failure, including a failed lookup or a
     * store that is not a MapStore, is caught, logged with its stack trace, and returned in the
     * Result rather than thrown.
     */
    @JvmStatic
    fun applyConfigUpdate(update: ConfigUpdate): Result<Unit> {
        val result = runCatching {
            if (update.isEnabled()) {
                LogProvider.get().d(
                    StringCodec.decode("FmVitsvxQerekiv"),
                    StringCodec.decode("egxmsrA") + update.storeName() + StringCodec.decode(" 1B ") + update.values()
                )
                val store: KeyValueStore = StoreProvider.getService(update.storeName())
                val values: Map<String, String> = update.values()
                val mapStore = store as MapStore
                mapStore.putAll(values)
                mapStore.commit()
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val logWriter: LogWriter = LogProvider.get()
            logWriter.e(String(decodeChars("FmVitsvxQerekiv")), error.stackTraceToString())
        }
        return result
    }

    /**
     * Cancelling first and then joining waits for the job to finish its cancellation; join alone
     * would wait for normal completion.
     */
    @JvmStatic
    suspend fun cancelAndJoin(job: Job) {
        job.cancel(null)
        job.join()
    }

    /**
     * Throws IllegalStateException naming the context when it holds no Job, unlike isJobActive and
     * ensureActive, which treat a missing Job as active.
     */
    @JvmStatic
    fun requireJob(context: CoroutineContext): Job {
        return context[Job] ?: error("Current context doesn't contain Job in it: $context")
    }

    /**
     * Captures the current stack and renders frames from index 3 up to, but not including, size -
     * 3, one frame per line after the leading SEP. With fewer than 3 frames it returns an empty
     * string. With 3 to 6 frames the loop does not run and only SEP is returned.
     */
    @JvmStatic
    fun getStackTraceText(): String {
        val stack = Throwable().stackTrace ?: return ""
        if (stack.size < 3) return ""
        val sb = StringBuilder(SEP)
        for (i in 3 until stack.size - 3) {
            if (i >= Int.MAX_VALUE) break
            Logger3.appendPair(sb, "", "ex ")
            sb.append(stack[i].className)
            sb.append(StringCodec.decode(">"))
            sb.append(stack[i].methodName)
            sb.append(StringCodec.decode(",") + stack[i].lineNumber + StringCodec.decode("-"))
            sb.append(StringCodec.decode("\n"))
        }
        return sb.toString()
    }

    private const val SEP = " \n"

    /**
     * Accepts radixes 2 through 36 inclusive; 1 or 37, for example, throw
     * IllegalArgumentException.
     */
    @JvmStatic
    fun checkRadix(radix: Int) {
        if (radix !in 2..36) {
            throw IllegalArgumentException("radix " + radix + " was not in valid range " + IntRange(2, 36))
        }
    }

    /**
     * Treats a character as blank if Java counts it as whitespace or as a Unicode space; a
     * no-break space passes only the second test.
     */
    @JvmStatic
    fun isWhitespaceOrSpace(char: Char): Boolean {
        return Character.isWhitespace(char) || Character.isSpaceChar(char)
    }

    /**
     * Case-insensitive matching compares the uppercase forms first and then the lowercase of
     * those, since some characters only match after the second step.
     */
    @JvmStatic
    fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
        if (first == second) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        val upperFirst = Character.toUpperCase(first)
        val upperSecond = Character.toUpperCase(second)
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
    }

    /**
     * Null gives null, and a parse failure is turned into null rather than thrown.
     */
    @JvmStatic
    fun parseUri(value: String?): Uri? {
        if (value !is String) {
            return null
        }
        return try {
            Uri.parse(value)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null and Uri.EMPTY count as invalid; any other Uri, even a relative one, counts as valid.
     */
    @JvmStatic
    fun isValidUri(uri: Uri?): Boolean {
        if (uri == null) return false
        return !Uri.EMPTY.equals(uri)
    }

    /**
     * Throws the job's CancellationException once the context's Job is no longer active. A context
     * without a Job never throws here.
     */
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun ensureActive(context: CoroutineContext) {
        val job = context[Job]
        if (job != null && !job.isActive) throw job.getCancellationException()
    }

    /**
     * Copies the array's string entries in order and drops entries for which getString returns
     * null, so the result may be shorter than array.length().
     */
    @JvmStatic
    fun extract(array: JsonArrayAccessor): Array<String> {
        val list = ArrayList<String>()
        var i = 0
        while (i < array.length()) {
            val string = array.getString(i)
            if (string != null) {
                list.add(string)
            }
            i++
        }
        return list.toTypedArray()
    }

    /**
     * Approximates the cube root. Dividing the raw float bits by three and adding a constant gives
     * a first estimate, and each of the two following lines is one Newton step for a³ = value. For
     * 8, the estimate is about 1.966, the first step gives about 2.0006 and the second about 2.0.
     */
    @JvmStatic
    fun cubeRoot(value: Float): Float {
        val i = value.toRawBits()
        var a = Float.fromBits(((i.toLong() and 0x1FFFFFFFFL) / 3).toInt() + 709952852)
        a -= 0.33333334f * (a - value / (a * a))
        a -= 0.33333334f * (a - value / (a * a))
        return a
    }

    /**
     * Compares values leniently. Same-typed strings, booleans, ints, longs and JSON wrappers use
     * equals; floats match within 1e-4 and doubles within 1e-6. Any other pair of numbers is
     * compared as doubles within 1e-4, so Int 1 and Long 1 are equal. Two nulls are not equal,
     * since the identity test needs a non-null first value.
     */
    @JvmStatic
    fun looselyEquals(a: Any?, b: Any?): Boolean {
        if (a != null && a === b) return true
        if (a is String && b is String) return a == b
        if (a is Boolean && b is Boolean) return a == b
        if (a is Int && b is Int) return a == b
        if (a is Long && b is Long) return a == b
        if (a is Float && b is Float) return abs(a - b) < 1e-4
        if (a is Double && b is Double) return abs(a - b) < 1e-6
        if (a is JsonObject2 && b is JsonObject2) return a == b
        if (a is JsonArrayAccessor && b is JsonArrayAccessor) return a == b
        if (a is JsonValue && b is JsonValue) return a == b
        if (a is Number && b is Number) {
            return abs(a.toDouble() - b.toDouble()) < 1e-4
        }
        return false
    }

    /**
     * A context without a Job counts as active.
     */
    @JvmStatic
    fun isJobActive(context: CoroutineContext): Boolean {
        val job = context[Job]
        return if (job != null) job.isActive else true
    }

    /**
     * The job is created without a parent, so it is not cancelled along with any other job.
     */
    @JvmStatic
    fun newJob(): CompletableJob = Job(null)

    /**
     * Unwraps Hilt component holders. A GeneratedComponent is cast to kClass, and a
     * GeneratedComponentManager is replaced by its generated component and checked again. Anything
     * else throws IllegalStateException with the decoded message, formatted with the value's
     * class. Class.cast throws ClassCastException when the component is not a kClass, and a null
     * value throws NullPointerException from value!! before the message is built.
     */
    @JvmStatic
    fun <T> castTo(kClass: Class<T>, value: Any?): T {
        return when (value) {
            is GeneratedComponent -> {
                kClass.cast(value)
            }
            is GeneratedComponentManager<*> -> {
                castTo(kClass, value.generatedComponent())
            }
            else -> throw IllegalStateException(
                String.format(
                    String(decodeChars("Kmzir gsqtsrirx lsphiv )w hsiw rsx mqtpiqirx )w sv )w")),
                    value!!.javaClass,
                    GeneratedComponent::class.java,
                    GeneratedComponentManager::class.java
                )
            )
        }
    }

    /**
     * Does nothing when the context holds no Job; a null cause cancels with a default cancellation
     * exception.
     */
    @JvmStatic
    fun cancelJob(context: CoroutineContext, cause: CancellationException?) {
        context[Job]?.cancel(cause)
    }

    /**
     * Looks up key under keyHash in self. The result of Gw.g.u, called with size, keyHash and
     * self.u, is the starting index. A negative result is returned unchanged, and an
     * IndexOutOfBoundsException from that call is reported as ConcurrentModificationException.
     */
    @JvmStatic
    fun findIndex(self: Ax.aK<*>, key: Any?, keyHash: Int): Int {
        val size = self.kg
        if (size == 0) return -1
        var index = try {
            Gw.g.u(size, keyHash, self.u)
        } catch (e: IndexOutOfBoundsException) {
            throw ConcurrentModificationException()
        }

        if (index < 0) return index
        if (key == self.i5[index]) return index

        // Search the run of equal hashes on both sides for the key
        var end = index + 1
        // The upward scan stops at size or at the first entry of self.u that differs from keyHash,
        // leaving end just past that run.
        while (end < size && self.u[end] == keyHash) {
            if (key == self.i5[end]) return end
            end++
        }
        index--
        while (index >= 0 && self.u[index] == keyHash) {
            if (key == self.i5[index]) return index
            index--
        }
        // When the key is not found, the bitwise complement of end is returned, which is always
        // negative. An end of 4 returns -5, so a caller can recover 4 with inv().
        return end.inv()
    }

    /** Converts [quantity] into [target], rounding up when the truncated result is positive. */
    @JvmStatic
    fun <T : QuantityUnit> convertRoundingUp(quantity: Quantity<*>, target: T): Quantity<T> {
        val value = quantity.value
        val unit = quantity.unit
        var converted = unit.scale() * value / target.scale()
        // The first division truncates, and only a positive truncated result is recomputed with
        // ceil. Converting 1500 at scale 1 to scale 1000 gives 1 and then ceil(1.5) = 2, while 500
        // truncates to 0 and stays 0.
        if (converted > 0L) {
            val sourceValue = quantity.value
            converted = Math.ceil((unit.scale() * sourceValue).toDouble() / target.scale()).toLong()
        }
        return Quantity(converted, target)
    }

    /**
     * When disabled, the plain Modifier is returned and nothing is composed. When enabled, a
     * ModifierFactory built from the given objects becomes the factory passed to composed, with no
     * inspector info.
     */
    @JvmStatic
    fun conditionalModifier(
        state: ViewState,
        database: Database,
        controller: CameraController,
        brushFactory: BrushFactory,
        enabled: Boolean
    ): Modifier {
        var modifier: Modifier = Modifier
        if (enabled) {
            val factory = ModifierFactory(brushFactory, state, database, controller)
            modifier = modifier.composed(NoInspectorInfo, factory)
        }
        return modifier
    }

    /**
     * Prefers the SIM country, then the network country, then the default locale's country. A
     * missing TelephonyManager, or any exception, gives an empty string. Values are returned as
     * the platform gives them, with no case change.
     */
    @JvmStatic
    fun getCountryIso(context: Context): String {
        try {
            val manager = getTelephonyManager(context)
            if (manager != null) {
                val simCountryIso = manager.simCountryIso
                if (!TextUtils.isEmpty(simCountryIso)) {
                    return simCountryIso
                }
                val networkCountryIso = manager.networkCountryIso
                if (!TextUtils.isEmpty(networkCountryIso)) {
                    return networkCountryIso
                }
                var country = Locale.getDefault().country
                if (TextUtils.isEmpty(country)) {
                    country = ""
                }
                return country
            }
            return ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * The service name and the error message come from StringCodec.decode. A null service or a
     * failed cast is printed and turned into null.
     */
    @JvmStatic
    fun getTelephonyManager(context: Context): TelephonyManager? {
        var manager: TelephonyManager?
        try {
            val systemService = context.getSystemService(StringCodec.decode("tlsri"))
                ?: throw NullPointerException(StringCodec.decode("rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh2xipitlsr}2Xipitlsr}Qerekiv"))
            manager = systemService as TelephonyManager
        } catch (e: Exception) {
            e.printStackTrace()
            manager = null
        }
        return manager
    }

    /**
     * Tries three paths in order. First comes the canonical external cache directory, then the
     * external storage directory plus a suffix built from decoded text and the package name. Last
     * is a path CharLoopHelper builds from decodeChars output and the same suffix. A failure in
     * either of the first two steps is logged and only moves on to the next choice.
     */
    @JvmStatic
    fun getCacheDirPath(context: Context): String {
        var canonicalPath: String?
        try {
            val externalCacheDir = context.externalCacheDir
            canonicalPath = externalCacheDir?.canonicalPath
        } catch (e: Exception) {
            Logger.e(StringCodec.decode("RmqGsrjmkLiptiv"), StringCodec.decode(""), e)
            canonicalPath = null
        }
        if (!TextUtils.isEmpty(canonicalPath)) {
            return canonicalPath!!
        }
        val suffix = StringCodec.decode("3Erhvsmh3hexe3") + context.packageName + StringCodec.decode("3gegli")
        try {
            canonicalPath = Environment.getExternalStorageDirectory().toString() + suffix
        } catch (e: Exception) {
            Logger.e(StringCodec.decode("RmqGsrjmkLiptiv"), StringCodec.decode(""), e)
        }
        if (!TextUtils.isEmpty(canonicalPath)) {
            return canonicalPath!!
        }
        val builder = StringBuilder()
        return CharLoopHelper.build(decodeChars("3whgevh"), builder, suffix)
    }

    /**
     * Arguments are checked left to right and the first non-null one wins, even if it is empty;
     * all null gives null.
     */
    @JvmStatic
    fun firstNonNull(first: String?, second: String?, vararg others: String?): String? {
        if (first != null) {
            return first
        }
        if (second != null) {
            return second
        }
        for (other in others) {
            if (other != null) {
                return other
            }
        }
        return null
    }

    /**
     * Numbers are truncated and strings are parsed as whole numbers, so "12" gives 12 and 3.9
     * gives 3. A string like "1.5" fails toLong and, like any other type, gives fallback.
     */
    @JvmStatic
    fun optLong(value: Any?, fallback: Long?): Long? {
        val parsed: Long? = when (value) {
            is Number -> value.toLong()
            is String -> try {
                value.toLong()
            } catch (e: Throwable) {
                null
            }
            else -> null
        }
        return parsed ?: fallback
    }

    @JvmStatic
    fun optDouble(value: Any?, fallback: Double?): Double? {
        val parsed: Double? = when (value) {
            is Double -> value
            is Number -> value.toDouble()
            is String -> try {
                value.toDouble()
            } catch (e: Throwable) {
                null
            }
            else -> null
        }
        return parsed ?: fallback
    }

    /**
     * Works like optLong but for Int and without a fallback: anything unparseable gives null, and
     * a string beyond Int range fails rather than wrapping.
     */
    @JvmStatic
    fun optInt(value: Any?): Int? {
        if (value is Number) {
            return value.toInt()
        }
        if (value is String) {
            return try {
                value.toInt()
            } catch (e: Throwable) {
                null
            }
        }
        return null
    }

    /**
     * Accepts "true" or "false" in any case, "1" and "0", booleans, and numbers whose truncated
     * value is 1 or 0, so 1.5 gives true. Other strings, and numbers such as 2, give fallback.
     */
    @JvmStatic
    fun optBoolean(value: Any?, fallback: Boolean?): Boolean? {
        val parsed: Boolean? = when {
            value is Boolean -> value
            value is String && (true.toString().equals(value, ignoreCase = true) ||
                    1.toString().equals(value, ignoreCase = true)) -> true
            value is String && (false.toString().equals(value, ignoreCase = true) ||
                    0.toString().equals(value, ignoreCase = true)) -> false
            value is Number -> when {
                1 == value.toInt() -> true
                value.toInt() == 0 -> false
                else -> null
            }
            else -> null
        }
        return parsed ?: fallback
    }

}
