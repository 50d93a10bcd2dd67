package app.camera.layout

import analytics.AnalyticsTracker
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Log
import androidx.compose.foundation.lazy.layout.GP_2
import androidx.compose.foundation.lazy.layout.ajr
import app.analytics2.IssueReport
import app.coroutine.GazeInitializer
import app.di.FlagHelpers
import app.feedback.DeviceInfo
import app.feedback.LoggerFacade
import app.feedback4.TraceConfig
import app.feedback4.TracePlugin
import app.framemetrics.JankCategory
import app.framemetrics.AppState as JankMetric
import app.lazy.CommonUtils
import app.offline.GarveFenHelper
import app.strings.StringTable
import app.tasks2.ItemCollection
import app.text.EventSender
import buffer.BufferFileWriter
import camera.CharacteristicsAccessor
import com.syradex.lite.vibe.app.R
import app.user2.MsgRewardDao
import encoding.AnimationValue
import com.bumptech.glide.load.Options as EncodeRequest
import com.bumptech.glide.load.EncodeStrategy
import frame.FrameWrapper
import gaze.GazeClient
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import kotlinx.coroutines.yield
import app.math.MatrixHelper
import metrics.FrameMetricType
import node.NodeApplier
import app.ui5.InputFragment
import app.ui5.LifecycleForwarder
import okhttp3.OkHttpClient
import org.json.JSONException
import resource.Provider
import startTimeMillis.CapabilityItem
import utils.ResUtils.getStringById
import app.activity.ToastUtils.showShortToast

class CameraHelper : AnimationValue, FrameMetricType, MsgRewardDao {
    /**
     * Writes the frame source's raw buffer to file; an IOException is logged when warn logging is
     * on and yields false.
     */
    override fun encodeToFile(p: Any, file: File, p2: EncodeRequest): Boolean {
        val frameWrapper = (p as Provider).get() as FrameWrapper
        return try {
            val source = frameWrapper.inner.holder.source
            val buffer = source.getData()
            // A read-only view stops the writer from changing the shared contents or the source
            // buffer's position.
            BufferFileWriter.write(buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable(StringTable.decode("KmjIrgshiv"), Log.WARN)) {
                Log.w(StringTable.decode("KmjIrgshiv"), StringTable.decode("Jempih xs irgshi KMJ hve{efpi hexe"), e)
            }
            false
        }
    }

    /**
     * Always SOURCE, whatever the request.
     */
    override fun getEncodeStrategy(p: EncodeRequest): EncodeStrategy = EncodeStrategy.SOURCE

    override fun begin() {
    }

    override fun end() {
    }

    override fun verify() {
    }

    constructor() {
        // Only this constructor registers; the Int constructor skips registration.
        Builders.Registry.register()
    }

    constructor(marker: Int)

    override fun logCameraStats(
        cameraId: String?,
        values: LongArray,
        counts: IntArray,
        previewSnap: Float,
        capturePhoto: Float,
        fps: Float
    ) {
        val tag = "9058525914"
        val messagePrefix = "1de0cef6c"

        val debugInfo = messagePrefix + fps
        LoggerFacade.instance.info(tag, debugInfo)

        try {
            val initializer = GazeInitializer.getInstance()
            // Without a TracePlugin or its application, the method returns before any event is
            // built.
            val plugin = initializer?.findByClass(TracePlugin::class.java) ?: return
            val context = plugin.application ?: return

            val params = LinkedHashMap<String, Any?>()
            params[StringTable.decode("wgiri")] = cameraId ?: StringTable.decode("")
            params[StringTable.decode("jtw")] = fps.toString()

            // counts needs an entry for every JankCategory ordinal; a shorter array throws an
            // exception the JSONException handler does not catch.
            for (category in JankCategory.values()) {
                val key = JankCategory.keyFor(category.name)
                params[key] = counts[category.ordinal].toString()
            }

            params[StringTable.decode("qeglmri")] = DeviceInfo.batteryLevel(context).toString()
            params[StringTable.decode("qiq")] = DeviceInfo.storageSize(context).toString()
            params[StringTable.decode("qiqcjvii")] = DeviceInfo.memorySize(context).toString()

            // Copies metrics in declaration order up to and including TOTAL; later metrics are
            // left out.
            for (metric in JankMetric.values()) {
                params[metric.name] = values[metric.ordinal].toString()
                if (metric == JankMetric.TOTAL) {
                    break
                }
            }

            // This extra metric is added only on API 31 and newer, and values needs an entry at
            // the GPU ordinal.
            if (Build.VERSION.SDK_INT >= 31) {
                // Decode the obfuscated key character by character
                val chars = CharArray(12)
                for (i in 0 until 12) {
                    var c = "ktychyvexmsr"[i].code
                    // Characters outside 33..127 are copied unchanged; the rest are shifted within
                    // the 94-character printable range.
                    if (c <= 127 && c >= 33) {
                        c -= 37
                        var wrapped = c % 94
                        if (wrapped < 0) {
                            wrapped += 94
                        }
                        c = wrapped + 33
                    }
                    chars[i] = c.toChar()
                }
                params[String(chars)] = values[JankMetric.GPU.ordinal].toString()
            }

            params[StringTable.decode("hvstcgsyrx")] = previewSnap.toString()
            params[StringTable.decode("vijviwlcvexi")] = MatrixHelper.round(capturePhoto).toString()

            if (GazeInitializer.getInstance() != null) {
                val clientKey = StringTable.decode("xvegicgerev}")
                var gaze: GazeClient? = GazeInitializer.getInstance()?.findByTag(StringTable.decode("xvegicgerev}"))
                // With no client registered under the key, a new TracePlugin is used instead.
                if (gaze == null) {
                    gaze = TracePlugin(TraceConfig(), true)
                }
                val reporter = IssueReport(1537, clientKey, params, gaze)
                GazeInitializer.postEvent(reporter, null)
            }
        } catch (e: JSONException) {
            val logger = LoggerFacade.instance
            logger.error(tag, "b1b2377", e)
        }
    }

    companion object {

        /**
         * Puts a in the high 32 bits and b in the low ones, e.g. (1f, 2f) gives
         * 0x3F800000_40000000.
         */
        fun packFloatPair(a: Float, b: Float): Long {
            val bitsA = java.lang.Float.floatToRawIntBits(a).toLong()
            // The mask stops b's sign extension from overwriting a's bits.
            val bitsB = java.lang.Float.floatToRawIntBits(b).toLong() and 0xFFFFFFFFL
            return (bitsA shl 32) or bitsB
        }

        var cameraReady: Boolean = false

        var logTag: String? = null

        var httpClient: OkHttpClient? = null

        fun collectCapabilities(
            characteristics: CharacteristicsAccessor
        ): ItemCollection {
            val list = ArrayList<CapabilityItem>()
            // The list gets one item only at hardware level 2; otherwise the collection is empty.
            val hwLevel =
                characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)

            // Legacy hardware level
            if (hwLevel != null && hwLevel.toInt() == 2) {
                list.add(CapabilityItem(characteristics))
            }

            val extLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
            if (extLevel != null) {
                extLevel.toInt()
            }

            return ItemCollection(list)
        }

        /**
         * array must be sorted ascending; a missing key gives -(insertion point + 1), e.g. 5 in
         * [1, 3, 7] gives -3.
         */
        fun binarySearchLong(array: LongArray, key: Long): Int {
            var low = 0
            var high = array.size - 1

            while (low <= high) {
                // ushr gives the correct midpoint even if low + high overflows Int.
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                when {
                    key > midValue -> low = mid + 1
                    key < midValue -> high = mid - 1
                    else -> return mid // found
                }
            }
            return -(low + 1)  // not found
        }

        @JvmStatic
        fun attachLifecycleForwarder(
            lifecycleOwner: androidx.lifecycle.Lifecycle,
            callbacks: app.ui5.InputFragment
        ): LifecycleForwarder {
            val forwarder = LifecycleForwarder(callbacks)
            lifecycleOwner.addObserver(forwarder)
            return forwarder
        }

        fun reportEvent(tag: String, message: String) {
            val analytics = AnalyticsTracker(StringTable.decode("geqivectivqmwwmsr"))
            EventSender.WindowInsetsHandler.putTwoMappings(
                "izirxcegxmsr",
                analytics, message,
                "jvsq", tag
            )
            FlagHelpers.DefaultFlags.applyFlag(analytics, false, 3)
        }


        fun isCameraSupported(): Boolean {
                // True only when isInterviewee holds and sharedIndex is at least 2.
                return GarveFenHelper.isInterviewee()
                        && CommonUtils.sharedIndex >= 2
            }

        fun hasInheritedModifier(
            layoutInfo: NodeApplier
        ): Boolean {
            // True only for a node with an owner whose parent or parent's owner is missing, or
            // whose state is pending.
            if (layoutInfo.owner != null) {
                val parentInfo = layoutInfo.parent()
                if (parentInfo?.owner == null || layoutInfo.state.isPending) {
                    return true
                }
            }
            return false
        }

        fun onPermissionResult(
            permissions: Array<out String?>,
            grantResults: IntArray,
            tag: String
        ) {
            // An empty array on either side means nothing is reported.
            if (permissions.size == 0 || grantResults.size == 0) return

            val CAMERA = "android.permission.CAMERA"

            // Only the first CAMERA entry counts; without one no event is sent.
            var index = -1
            for (i in permissions.indices) {
                if (permissions[i] == CAMERA) {
                    index = i
                    break
                }
            }

            if (index != -1) {
                // Guards against grantResults being shorter than permissions; a missing result
                // takes the same branch as a non-zero one.
                val grantResult = if (index >= 0 && index < grantResults.size) grantResults[index] else null

                // 0 equals PERMISSION_GRANTED; any other value goes to the first branch.
                if (grantResult == null || grantResult != 0) {
                    // Decode the obfuscated event value character by character
                    val chars = CharArray(6)
                    for (i in 0 until 6) {
                        var c = "vinigx"[i].code
                        if (c <= 127 && c >= 33) {
                            c -= 37
                            var wrapped = c % 94
                            if (wrapped < 0) {
                                wrapped += 94
                            }
                            c = wrapped + 33
                        }
                        chars[i] = c.toChar()
                    }
                    reportEvent(tag, String(chars))
                } else {
                    val chars = CharArray(4)
                    for (i in 0 until 4) {
                        var c = "stir"[i].code
                        if (c <= 127 && c >= 33) {
                            c -= 37
                            var wrapped = c % 94
                            if (wrapped < 0) {
                                wrapped += 94
                            }
                            c = wrapped + 33
                        }
                        chars[i] = c.toChar()
                    }
                    reportEvent(tag, String(chars))
                }
            }
        }

        val isCameraEnabled: Boolean
            get() {
                var allowed = true
                // False only when sharedIndex is 2 and lastIndex is not; that case also shows a
                // toast on every read.
                if (GarveFenHelper.isInterviewee() && CommonUtils.sharedIndex == 2) {
                    if (GarveFenHelper.isInterviewee() && CommonUtils.lastIndex != 2) {
                        showShortToast(
                            getStringById(R.string.nk5)
                        )
                        allowed = false
                    }
                }
                return allowed
            }


        /**
         * A null closeable is ignored; IOException is printed and not rethrown, and other
         * exceptions propagate.
         */
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        suspend fun runBlockingIfIdle() {
            // Only yields to other coroutines; it never blocks.
            yield()
        }



        fun reorderItems(
            owner: ajr?,
            unused: ArrayList<GP_2>,
            remove: Builders.IndexSet,
            from: Int,
            to: Int,
            anchor: Int,
            item: Int,
            candidates: (Int) -> Any
        ): List<GP_2> {
            // Returns empty when there is no owner, no unused items or nothing in remove.
            if (owner == null || unused.isEmpty() || remove.count == 0) {
                return emptyList()
            }

            val range = unused.first().index
            val last = unused.last().index
            val ordered = owner.u(range, last, remove)

            val used = ArrayList<GP_2>()
            val kept = ArrayList<GP_2>(unused.size)
            // kept collects the unused items whose index is in remove, before the loop below
            // removes entries from unused.
            for (element in unused) {
                val idx = element.index
                val remList = remove.indices
                val cnt = remove.count
                for (i in 0 until cnt) {
                    if (remList[i] == idx) {
                        kept.add(element)
                        break
                    }
                }
            }

            val indicesArr = ordered.indices
            val cntOrdered = ordered.count

            for (i in 0 until cntOrdered) {
                val targetIndex = indicesArr[i]

                // find the pos of element by index
                var pos = -1
                var position = 0
                // Linear search per target index, so cost grows with ordered count times unused
                // size.
                for (element in unused) {
                    if (element.index == targetIndex) {
                        pos = position
                        break
                    }
                    position++
                }

                // Items not found in unused come from candidates and get Int.MIN_VALUE as their
                // offset.
                val measuredItem: GP_2 = if (pos == -1) {
                    candidates(targetIndex) as GP_2
                } else {
                    // Removing the match ensures each unused item is reused at most once.
                    unused.removeAt(pos)
                }

                val size = measuredItem.hW()

                val outOffset = if (pos == -1) {
                    Int.MIN_VALUE
                } else {
                    val packed = measuredItem.kg(0)
                    (if (measuredItem.eI()) packed and 0xFFFFFFFFL else packed shr 32).toInt()
                }

                val placed = owner.aK(kept, targetIndex, size, outOffset, from)
                measuredItem.i5()
                measuredItem.fR(placed, 0, anchor, item)
                used.add(measuredItem)
            }

            return used
        }
    }
}
