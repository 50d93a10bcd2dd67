package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import logging.Logger
import app.strings.StringTable
import androidx.camera.core.impl.ImageReaderProxy as ImageHandler
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import kotlin.jvm.internal.ReflectionFactory as C0_2
import kotlin.jvm.internal.PropertyReference1Impl as nN

/**
 * Acts both as the player's creator for TrackSelectionParameters and as the discarder for
 * ImageHandler.
 */
class ImageProxyHelper : Bundleable.Creator<TrackSelectionParameters>, ImageHandler.OnImageAvailableListener {
    override fun fromBundle(bundle: Bundle): TrackSelectionParameters {
        return TrackSelectionParameters.fromBundle(bundle)
    }

    override fun onImageAvailable(imageHandler: ImageHandler) {
        try {
            // use closes the acquired image after logging. Only IllegalStateException is caught
            // and logged.
            imageHandler.acquireLatestImage().use {
                Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: $it")
            }
        } catch (e: IllegalStateException) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e)
        }
    }

    companion object {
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
            // getSystemService returns null when no service has that name.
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
            // The log shows the whole builder, including anything appended before this call.
            builder.append(StringTable.decodeString(encodedText))
            builder.append(suffix)
            logger.d(tag, builder.toString())
        }

        @JvmStatic
        fun appendPair(builder: StringBuilder, value: String, encodedLabel: String) {
            builder.append(value)
            builder.append(StringTable.decodeString(encodedLabel))
        }
    }
}
