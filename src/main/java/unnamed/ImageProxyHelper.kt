/*
 * Supplies two framework callbacks and a set of static helpers. As a Bundleable.Creator it
 * rebuilds TrackSelectionParameters from a Bundle; as an image-available listener it takes the
 * latest image and closes it at once. The companion's helpers build text in a caller's
 * StringBuilder, add it to lists or maps, log it, combine integers into hashes and look up system
 * services, several of them by forwarding to another helper.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.io.PrintStream
import logging.Logger
import app.strings.StringTable
import androidx.camera.core.impl.ImageReaderProxy as ImageHandler
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import kotlin.jvm.internal.ReflectionFactory as C0_2
import kotlin.jvm.internal.PropertyReference1Impl as nN

class ImageProxyHelper : Bundleable.Creator<TrackSelectionParameters>, ImageHandler.OnImageAvailableListener {
    override fun fromBundle(bundle: Bundle): TrackSelectionParameters {
        return TrackSelectionParameters.fromBundle(bundle)
    }

    /**
     * use closes the acquired image right after logging, so it is released rather than kept; an
     * IllegalStateException from acquiring is logged and swallowed.
     */
    override fun onImageAvailable(imageHandler: ImageHandler) {
        try {
            imageHandler.acquireLatestImage().use {
                Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: $it")
            }
        } catch (e: IllegalStateException) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e)
        }
    }

    companion object {
        /**
         * Uses the float's raw IEEE bits: 1.0f is 1065353216, so with hash 0 and factor 1 the
         * result is 1065353216; Int overflow wraps silently.
         */
        @JvmStatic
        fun toChar(value: Float, hash: Int, factor: Int): Int = (value.toBits() + hash) * factor

        @JvmStatic
        fun updateImageState(chars: CharArray, builder: StringBuilder, number: Int, list: ArrayList<in String>, first: Int, second: Int): Int {
            builder.append(String(chars))
            builder.append(number)
            list.add(builder.toString())
            return first + second
        }

        @JvmStatic
        fun convertToLocalTimezoneAndFormat(builder: StringBuilder, flag: Boolean, list: ArrayList<in String>): StringBuilder {
            builder.append(flag)
            list.add(builder.toString())
            return StringBuilder()
        }

        @JvmStatic
        fun toSystemService(chars: CharArray, context: Context): Any? {
            return context.getSystemService(String(chars))
        }

        @JvmStatic
        fun evaluateEntailmentRatio(start: String, number: Int, middle: String, end: String): String {
            return StringBuilder(start).append(number).append(middle).append(end).toString()
        }

        @JvmStatic
        fun appendNamespace(owner: Class<*>, name: String, signature: String, flags: Int, factory: C0_2): nN {
            val reference = nN(owner, name, signature, flags)
            factory.javaClass
            return reference
        }

        @JvmStatic
        fun combineHash(value: Int, multiplier: Int, addend: Int, factor: Int): Int = (value * multiplier + addend) * factor

        @JvmStatic
        fun appendAndLog(encodedText: String, builder: StringBuilder, suffix: String, logger: Logger, tag: String) {
            builder.append(StringTable.decodeString(encodedText))
            builder.append(suffix)
            logger.d(tag, builder.toString())
        }

        @JvmStatic
        fun appendPair(builder: StringBuilder, value: String?, encodedLabel: String) {
            builder.append(value)
            builder.append(StringTable.decodeString(encodedLabel))
        }

        // The outlined helpers that the callers name on this class: each hands on to the one that
        // does that step (appending a field and the next label, adding the built text to a list and
        // stepping an index, printing, putting in a map, hashing, logging).

        @JvmStatic
        fun append(builder: StringBuilder, value: Any?, nextLabel: String) = FieldAppender.appendField(builder, value, nextLabel)

        /** Appends the last field and the closing character; the result is the finished text. */
        @JvmStatic
        fun appendClosing(builder: StringBuilder, value: Any?, close: Char): String = ListCloser.appendAndClose(builder, value, close)

        @JvmStatic
        fun appendAndAdd(chars: CharArray, builder: StringBuilder, value: Any?, list: MutableList<in String>, index: Int, step: Int): Int =
            ListHelper.appendAndAdd(chars, builder, value, list, index, step)

        @JvmStatic
        fun printAppended(chars: CharArray, text: Any?, out: PrintStream) = PrintHelper.printAppended(chars, text, out)

        @JvmStatic
        fun putAndAdvance(value: Int, map: MutableMap<Any?, Any?>, key: String, index: Int, step: Int): Int =
            MapFiller.putAndAdvance(value, map, key, index, step)

        /**
         * Gives the same result as toChar with the same arguments.
         */
        @JvmStatic
        fun floatHash(value: Float, hash: Int, factor: Int): Int = toChar(value, hash, factor)

        @JvmStatic
        fun getSystemService(name: CharArray, context: Context): Any? = toSystemService(name, context)

        @JvmStatic
        fun join(first: String, value: Any?, second: String, value2: Any?): String = TextUtil.concat(first, value, second, value2)

        @JvmStatic
        fun logDebugAndReturn(message: String, tag: String, token: String): String {
            Log.d(tag, StringTable.decodeString(message))
            return StringTable.decodeString(token)
        }

        @JvmStatic
        fun logWithUrl(prefix: String, builder: StringBuilder, value: Any?, logger: Logger, tag: String) =
            ValueLogs.log(prefix, builder, value, logger, tag)

        /** The avatar to show when none is set: the given one, as it is. */
        @JvmStatic
        fun proxy(url: String?): String? = url
    }
}
