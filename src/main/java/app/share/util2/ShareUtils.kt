/*
 * Collects unrelated stateless helpers in one singleton that also acts as a FileNameResolver:
 * matrix flag checks, value-to-text conversion, paths under the app's files directory,
 * share-content bundles, rotation and step arithmetic, chat message extensions and a retry loop.
 * Most string constants are kept encoded and decoded at each use by the two private shift decoders
 * at the end, so every call pays that decoding cost. The path helpers read OfflineHolder.context,
 * which must already hold a context when they run.
 */
package app.share.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.activity.AppResources
import app.callbacks4.LogTagFormatter
import app.chat6.ResultFetcher
import app.offline2.OfflineHolder
import app.pay.core.PayManager
import app.playback.Result2
import app.playback.Success
import app.ui6.ViewUtils
import app.utils.CoroutineDelay
import app.collections.JsonBuilder
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareVideoContent
import com.syradex.lite.vibe.app.R
import com.netease.nimlib.sdk.msg.model.IMMessage
import androidx.core.content.ContextCompat as ContextPermissions
import app.logging.AppDebug
import keys.KeyProvider
import naming.FileNameResolver
import kotlin.Pair as Pair2
import com.facebook.internal.Utility
import com.facebook.share.internal.ShareInternalUtility
import text.StringDecoder
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.net.URLDecoder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import kotlin.math.max

/**
 * 分享工具类
 */
object ShareUtils : FileNameResolver {

    /**
     * Sets bit value 2 when indices 0, 5 and 10 are 1 and indices 1, 2, 4, 6, 8 and 9 are 0. Sets
     * bit value 1 when indices 12 to 14 are 0 and index 15 is 1. An identity matrix gives 3, and
     * any array shorter than 16 gives 0.
     */
    fun getMatrixFlags(dstMatrix: FloatArray): Int {
        val is2d = dstMatrix.size >= 16 && dstMatrix[0] == 1.0f && dstMatrix[1] == 0.0f && dstMatrix[2] == 0.0f && dstMatrix[4] == 0.0f && dstMatrix[5] == 1.0f && dstMatrix[6] == 0.0f && dstMatrix[8] == 0.0f && dstMatrix[9] == 0.0f && dstMatrix[10] == 1.0f
        val isTranslate = dstMatrix.size >= 16 && dstMatrix[12] == 0.0f && dstMatrix[13] == 0.0f && dstMatrix[14] == 0.0f && dstMatrix[15] == 1.0f
        return (if (is2d) 2 else 0) or (if (isTranslate) 1 else 0)
    }

    /**
     * Null takes the same branch as false, so callers cannot tell a missing value from false.
     */
    fun booleanToCode(bool: Boolean?) = if (bool == true) decodeShift("5") else decodeShift("4")

    fun hasPermission(context: Context, permission: String): Boolean {
        // 0 is PackageManager.PERMISSION_GRANTED; the check runs against the application context
        // rather than the passed one.
        return ContextPermissions.checkSelfPermission(context.applicationContext, permission) == 0
    }

    fun longToString(value: Long?): String? {
        // Null, zero and negative values all map to the same decoded constant; only positive
        // values become decimal text.
        return if (value == null || value <= 0) decodeShift("4") else value.toString()
    }

    fun formatBytes(bytes: ByteArray): String {
        val buffer = StringBuffer()
        // Appends each byte through a decoded format pattern, in array order; resolve uses the
        // result as the digest file name.
        bytes.forEach { byte ->
            buffer.append(String.format(decodeWithOffset(")46|"), byte))
        }
        return buffer.toString()
    }

    /**
     * A null stream is ignored, and an IOException from close is swallowed so callers never see
     * it.
     */
    fun closeQuietly(stream: InputStream?) {
        if (stream != null) {
            try {
                stream.close()
            } catch (e: IOException) {
                decodeShift("Ivvsv gpswmrk viwsyvgi")
            }
        }
    }

    fun elapsedMillis(startTime: Long?, endTime:Long?): Long {
        // Returns 0 when either timestamp is null or not positive; a reversed span is clamped, so
        // start 1000 and end 900 gives 0, not -100.
        return if (startTime!=null&&startTime > 0) {
            if (endTime!=null&&endTime > 0) {
                max(0L, endTime-startTime)
            } else {
                0
            }
        } else {
            0
        }
    }

    fun checkToIndex(
        toIndex: Int,
        size: Int,
    ) {
        // Checks only the upper bound; toIndex equal to size passes, and a negative toIndex is not
        // rejected here.
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.applicationContext.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.625 gives
        // 26.25 + 0.5, which truncates to 26.
        return (dp.times(density) + 0.5f).toInt()
    }

    fun newInstanceOrDefault(clazz: Class<*>, default: () -> Any?): Any? {
        var instance: Any? = null
        try {
            // Needs an accessible no-argument constructor; only the two caught exceptions are
            // logged and turned into the fallback, and anything else propagates.
            instance = clazz.newInstance()
        } catch (e: InstantiationException) {
            Log.e(
                AppDebug.tag,
                "Failed to create instance of class ${clazz.name}",
                e,
            )
        } catch (e: IllegalAccessException) {
            Log.e(
                AppDebug.tag,
                "Failed to create instance of class ${clazz.name}",
                e,
            )
        }

        return instance ?: default()
    }

    fun buildContentBundle(
        appCallId: UUID,
        shareContent: ShareContent<*, *>,
        extraFlag: Boolean,
    ): Bundle? {

        var params: Bundle? = null

        // Link and photo content share the bundle from buildLinkBundle; video and every other type
        // leave params null, so callers must handle a null result.
        when (shareContent) {
            is ShareLinkContent -> {
                params = buildLinkBundle(
                    shareContent,
                    extraFlag,
                )
            }

            is SharePhotoContent -> {
                // appCallId is used only here; a null URL list is replaced by an empty one, so the
                // photo key is always written for photo content.
                val imageUrls = ShareInternalUtility.getPhotoUrls(shareContent, appCallId) ?: emptyList()
                params = buildLinkBundle(
                    shareContent,
                    extraFlag,
                )
                params.putStringArrayList(
                    decodeShift("gsq2jegifsso2tpexjsvq2i|xve2TLSXSW"),
                    ArrayList(imageUrls),
                )
            }

            is ShareVideoContent -> {
            }

            else -> {
            }
        }

        return params
    }

    fun getRelativeImageRotation(
        destRotationDegrees: Int,
        sourceRotationDegrees: Int,
        isOppositeFacingScreen: Boolean,
    ): Int {
        // In the opposite branch, adding 360 keeps the result non-negative for inputs in 0..359:
        // source 90, dest 270 gives (90 - 270 + 360) % 360 = 180, while the same-side branch gives
        // (90 + 270) % 360 = 0.
        val result = if (isOppositeFacingScreen) {
            (sourceRotationDegrees - destRotationDegrees + 360) % 360
        } else {
            (sourceRotationDegrees + destRotationDegrees) % 360
        }
        Log.d(
            LogTagFormatter.formatTag("CameraOrientationUtil"),
            String.format(
                "getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, "
                    + "isOppositeFacing=%s, result=%s",
                destRotationDegrees,
                sourceRotationDegrees,
                isOppositeFacingScreen,
                result,
            ),
            null,
        )
        return result
    }

    fun buildLinkBundle(
        shareContent: ShareContent<*, *>,
        extraFlag: Boolean,
    ): Bundle {
        val bundle = Bundle()
        val linkKey = StringDecoder.decode("gsq2jegifsso2tpexjsvq2i|xve2PMRO")
        val uri = shareContent.contentUrl
        // contentUrl is null-checked because toString() is called on it; the other string fields
        // go straight to Utility.putNonEmptyString.
        if (uri != null) {
            Utility.putNonEmptyString(bundle, linkKey, uri.toString())
        }
        Utility.putNonEmptyString(bundle, StringDecoder.decode("gsq2jegifsso2tpexjsvq2i|xve2TPEGI"), shareContent.placeId)
        Utility.putNonEmptyString(bundle, StringDecoder.decode("gsq2jegifsso2tpexjsvq2i|xve2VIJ"), shareContent.ref)
        // The flag is written on every call, even when no other field was added.
        bundle.putBoolean(
            StringDecoder.decode("gsq2jegifsso2tpexjsvq2i|xve2HEXEcJEMPYVIWcJEXEP"),
            extraFlag,
        )

        val collection = shareContent.peopleIds
        // People ids are copied into an ArrayList only when present and non-empty, so an empty
        // list adds no key.
        if (!collection.isNullOrEmpty()) {
            bundle.putStringArrayList(
                StringDecoder.decode("gsq2jegifsso2tpexjsvq2i|xve2JVMIRHW"),
                ArrayList(collection),
            )
        }
        return bundle
    }

    @JvmStatic
    fun getFilesDirPath(fileName: String): String {
        // Joins the root directory and the name with the platform separator; nothing is created or
        // checked on disk.
        return "${getFilesRootDir().absolutePath}${File.separator}$fileName"
    }

    fun getNumberedFilePath(type: Int, fileName: String): String {
        return "${getFileForType(type).absolutePath}${File.separator}$fileName"
    }

    fun getFilesRootDir(): File {
        // Builds only a path under filesDir; File does not create the directory, so callers must
        // create it before writing.
        val path = OfflineHolder.context.filesDir.absolutePath + decodeShift("3{ifzmi{3wwvcmrhi|")
        val file = File(path)
        return file
    }

    fun urlDecode(url: String): String {
        try {
            // The charset name is decoded at each call; if it is unsupported, the checked
            // exception is rethrown as an unchecked RuntimeException.
            return URLDecoder.decode(url, decodeWithOffset("yxj1<"))
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(decodeWithOffset("Ivvsv higshmrk yvp"), e)
        }
    }

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
        // This scope belongs to the owner's lifecycle, so coroutines started in it are cancelled
        // when that lifecycle is destroyed.
        val scope = owner.lifecycle.coroutineScope
        return scope
    }

    /**
     * Returns the value nearest to targetValue on the step's side that is congruent to value
     * modulo the step size. Example: value 3, target 20, step 5 gives 20 - ((0 - 3) mod 5) = 20 -
     * 2 = 18. With step -5, value 20 and target 3, it gives 3 + 2 = 5. Kotlin's mod keeps results
     * non-negative for a positive divisor.
     */
    fun alignToStep(value: Int, targetValue: Int, step: Int): Int = when {
        step > 0 -> {
            if (value >= targetValue) {
                targetValue
            } else {
                targetValue - (targetValue.mod(step) - value.mod(step)).mod(step)
            }
        }
        step < 0 -> {
            if (value <= targetValue) {
                targetValue
            } else {
                targetValue + (value.mod(-step) - targetValue.mod(-step)).mod(-step)
            }
        }
        else -> throw IllegalArgumentException("Step is zero.")
    }

    fun isMainLooperAvailable(): Boolean {
        return try {
            // Looks up Looper through reflection, so the four reflective failures report false
            // instead of throwing; the result is true only when a main looper object is returned.
            val looperClass = Class.forName("android.os.Looper")
            val getMainLooperMethod = looperClass.getDeclaredMethod("getMainLooper")
            val mainLooper = getMainLooperMethod.invoke(null)
            mainLooper != null
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: NoSuchMethodException) {
            false
        } catch (e: IllegalAccessException) {
            false
        } catch (e: InvocationTargetException) {
            false
        }
    }

    fun getFileForType(type: Int): File {

        val dir = OfflineHolder.context.filesDir.absolutePath
        // Types 1 to 7 are matched before the range check, and each gets a fixed subfolder. Every
        // other type outside 8000..8999, including 0 and negatives, shares one fallback folder.
        // Types 8000..8999 get a subfolder named by the number, such as .../8123. No directory is
        // created here.
        val file = when (type) {
            1 -> File(dir + decodeShift("3{ifzmi{3wtecviwsyvgi"))
            2 -> File(dir + decodeShift("3{ifzmi{3wlevicviwsyvgi"))
            3 -> File(dir + decodeShift("3{ifzmi{3fywmriwwcviwsyvgi"))
            4 -> File(dir + decodeShift("3sjjpmricviwsyvgi3ermq3wzke"))
            5 -> File(dir + decodeShift("3sjjpmricviwsyvgi3ermq3qt8"))
            6 -> File(dir + decodeShift("3sjjpmricviwsyvgi3keqi3{if"))
            7 -> File(dir + decodeShift("3sjjpmricviwsyvgi3keqi3rexmzi"))
            !in 8000..8999 -> File(dir + decodeShift("3sjjpmricviwsyvgi3sxliv"))
            else -> File(dir + decodeShift("3sjjpmricviwsyvgi3xiqtpexi") + File.separator + type)
        }
        return file
    }

    @JvmStatic
    fun getHandlerPaths(
        context: Context,
        name: String,
    ): Array<String> {
        // When a provider is registered under this name, its onCancel is invoked; a missing
        // provider is a no-op.
        val method = PayManager.findProvider(name)
        method?.onCancel()
        return arrayOf()
    }

    /**
     * Starts the activity resolved for this application's package, if any.
     */
    fun launchPackageActivity(activity: Activity) {
        val applicationContext = activity.applicationContext
        // The action and the URI scheme prefix are decoded at each call, and the intent data is
        // that prefix followed by this application's package name.
        val intent = Intent(StringDecoder.decode("erhvsmh2wixxmrkw2ETTPMGEXMSRcHIXEMPWcWIXXMRKW"))
        intent.data = Uri.parse(
            StringDecoder.decode("tegoeki>") + applicationContext.getPackageName(),
        )
        // Querying first means startActivity runs only when at least one default activity matches,
        // so a missing target is skipped silently.
        if (activity.applicationContext.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY,
            ).size > 0
        ) {
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context, not from the activity.
            applicationContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun applyStatusStyle(
        status: Int,
        view: TextView,
        isOrderSellerSide: Boolean,
    ) {
        // Status 1 always shows the first text and background. Any other status shows the second
        // style only on the seller side and otherwise hides the view with setGone.
        when (status) {
            1 -> {
                view.text = AppResources.getStringById(R.string.s2h)
                view.background = AppResources.getDrawableById(R.drawable.drj)
                ViewUtils.setVisible(view)
            }

            else -> {
                if (isOrderSellerSide) {
                    view.text = AppResources.getStringById(R.string.ssa)
                    view.background = AppResources.getDrawableById(R.drawable.drl)
                    ViewUtils.setVisible(view)
                } else {
                    ViewUtils.setGone(view)
                }
            }
        }
    }

    /**
     * Maps the four Surface rotation constants to degrees; any other value throws instead of
     * defaulting to 0.
     */
    fun rotationToDegrees(rotation: Int) = when (rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
    }

    @JvmStatic
    fun putRemoteExtension(msg: IMMessage, keyValue: KeyProvider, extension: String) {
        // Without an existing extension, a new single-entry map is created. Otherwise the current
        // map is updated in place and set back, so a repeated key overwrites its earlier value.
        if (msg.remoteExtension == null) {
            msg.setRemoteExtension(JsonBuilder.mapOf(Pair2(keyValue.key(), extension)))
            return
        }
        val remoteExtension = msg.remoteExtension
        remoteExtension.put(keyValue.key(), extension)
        msg.setRemoteExtension(remoteExtension)
    }

    suspend fun runRepeatedly(times: Int, delayMillis: Long, block: suspend () -> Result2<*>): Result2<*> {
        // times must be at least 1, or require throws IllegalArgumentException with a decoded
        // message.
        require(times > 0) { decodeShift("xmqiw qywx fi B 4") }
        // Only the first times - 1 attempts may return early on Success and wait delayMillis after
        // a failure. For times = 3 the sequence is call, delay, call, delay, call, and times = 1
        // makes a single call with no delay.
        repeat(times - 1) {
            val result = block.invoke()
            if (result is Success<*>) {
                return result
            }
            CoroutineDelay.delay(delayMillis)
        }
        // The last attempt's result is returned whether or not it succeeded, and no delay follows
        // it.
        return block.invoke()
    }

    // File name: hex digest of the url, plus the short extension if it has one
    override fun resolve(url: String): String {
        val lastDot = url.lastIndexOf('.')
        val lastSlash = url.lastIndexOf('/')
        // An extension is kept only when the last dot comes after the last slash and at most four
        // characters follow it: for "a/b.jpeg", 3 + 6 > 8, so "jpeg" is kept. A trailing dot
        // yields an empty extension, which is then not appended.
        val extension = if (lastDot != -1 && lastDot > lastSlash && lastDot + 6 > url.length) {
            url.substring(lastDot + 1, url.length)
        } else {
            String(CharArray(0))
        }
        var name: String
        try {
            // Hashes the URL bytes in the platform default charset under a decoded algorithm name;
            // a missing algorithm is rethrown unchecked as IllegalStateException.
            name = formatBytes(
                MessageDigest.getInstance(decodeShift("QH9")).digest(url.toByteArray(Charset.defaultCharset())),
            )
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalStateException(e)
        }
        if (!TextUtils.isEmpty(extension)) {
            name = name + decodeWithOffset("2") + extension
        }
        return name
    }

    // Shifts each printable ASCII character (33..127) back by 4 within the 94-character range
    private fun decodeShift(encoded: String): String {
        // Characters outside 33..127, such as spaces, are copied unchanged. The modulo wraps below
        // 33, so '!' (33) becomes 33 - 37 = -4, lifted to 90, plus 33 gives 123.
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            if (code <= 127 && code >= 33) {
                code -= 37
                val rem = code % 94
                code = (if (rem < 0) rem + 94 else rem) + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }

    // Same character shift, with the offset computed by DB.hW
    private fun decodeWithOffset(encoded: String): String {
        // Characters outside 33..127 are copied unchanged; a negative result from DB.hW is lifted
        // by a single 94 before 33 is added back.
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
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
}
