/*
 * Gathers unrelated static helpers: Base64 text encryption and decryption, analytics event
 * reporting, OpenGL shader compiling and program linking, Compose text-selection slicing, device
 * ROM detection through system properties, and reading stored decoration settings from
 * preferences. Most literals are kept in shifted form and turned back into text at run time,
 * either by ReviewConfig.decodeString or by the two private decoders, before being used as keys,
 * cipher names or messages. Every public member of the companion carries @JvmStatic or @JvmField,
 * so Java callers reach them as statics. The GL helpers need a current GL context on the calling
 * thread, and linkProgram relies on compileShader throwing instead of returning zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.utils

import android.app.Activity
import android.opengl.GLES20
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ImageView
import app.live.room.activity.LiveRoomActivity
import eventbus.AppEventBus as MessageBus
import callbacks.ActivityCallback
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import app.strings.ReviewConfig
import app.ui2.CharNames
import app.config3.MapStore as StatEvent
import app.json3.JsonUtil
import logging.LogHelper
import app.live.features.TaggedValue
import app.live.model2.NamedValue
import pending.PendingHolder
import app.fragment.PrefsStore
import utils.ResUtils as ResourceHolder
import app.service2.ApiLocator
import androidx.compose.ui.text.input.TextFieldValue as TextValue
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import textutil.TextChecks
import textutil.TextReplacer
import app.screen.TouchAreaExpander
import app.tracking3.RequestParams as EventParams
import androidx.compose.ui.Modifier as ViewModifier
import kotlin.coroutines.Continuation as TaskHandle
import kotlinx.coroutines.internal.DispatchedContinuation as LabeledTask
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Instances do nothing on their own; the class mainly serves as a holder for the companion helpers
 * and as an ActivityCallback whose hook is empty.
 */
class CommonUtils : ActivityCallback {

    companion object {

        @JvmField
        var sessionId: Long = 0

        /**
         * Nullable static slot exposed to Java as a plain field; this class never assigns it.
         */
        @JvmField
        var instance: CommonUtils? = null

        // Reverses the character shift used for the embedded literals
        private fun decodeShifted(encoded: String): String {
            // Maps each character code c in 33..127 to ((c - 37) mod 94) + 33 and leaves other
            // codes unchanged. For example, 34 gives -3, which becomes 91 after adding 94, so the
            // output code is 124. The explicit +94 is needed because Kotlin's % keeps the sign of
            // a negative left operand.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var charAt = encoded[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var shifted = charAt % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                chars[i] = charAt.toChar()
            }
            return String(chars)
        }

        // Same shift reversal, computed through the helper used for type names
        private fun decodeTypeName(encoded: String): String {
            // Characters outside 33..127 pass through unchanged. Inside that range, the helper's
            // result is lifted by 94 if it is negative and then offset by 33. The output therefore
            // has the same length as the input.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var charAt = encoded[i].code
                if (charAt <= 127 && charAt >= 33) {
                    var shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                chars[i] = charAt.toChar()
            }
            return String(chars)
        }

        @JvmStatic
        fun decrypt(input: String?): String? {
            // The key is chosen per call. The generator is seeded with the current millisecond,
            // and the index j is in 0..15. If j is not below CHAR_NAMES.size(), str stays null,
            // the !! inside the try throws, and the method returns null.
            val random = Random(System.currentTimeMillis())
            val j = random.nextInt(16)
            var result: String? = null
            var str: String? = null
            if (j < CharNames.CHAR_NAMES.size()) {
                str = CharNames.CHAR_NAMES[CharNames.HEX_DIGITS[j].code]
            }
            // Null or empty input skips all work and returns null.
            if (!TextUtils.isEmpty(input)) {
                try {
                    val key: ByteArray = str!!.toByteArray()
                    val encrypted: ByteArray = Base64.decode(input, 0)
                    val cipher =
                        Cipher.getInstance(ReviewConfig.decodeString("EIW3GFG3RsTehhmrk"))
                    // Mode 2 is Cipher.DECRYPT_MODE. The same key bytes are passed as both key and
                    // IV, so their length must suit both.
                    cipher.init(
                        2,
                        SecretKeySpec(key, ReviewConfig.decodeString("EIW")),
                        IvParameterSpec(key)
                    )
                    // Any failure along the way (bad Base64, wrong key length, bad padding) lands
                    // in the catch, so result stays null.
                    val decrypted: ByteArray? = cipher.doFinal(encrypted)
                    if (decrypted == null) {
                        result = ReviewConfig.decodeString("")
                    } else {
                        // Stop at the first zero byte left by the padding
                        var length = 0
                        // encrypt fills the plaintext with zero bytes up to a whole block, so the
                        // text ends at the first 0. A plaintext that itself holds a zero byte
                        // comes back cut short at that point.
                        for (b in decrypted) {
                            if (b.toInt() == 0) {
                                break
                            }
                            length++
                        }
                        result = String(decrypted, 0, length)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return result
        }

        @JvmStatic
        fun encrypt(input: String): String? {
            // The key is chosen the same way as in decrypt. A round trip only works when both
            // calls land on the same table entry.
            val random = Random(System.currentTimeMillis())
            val j = random.nextInt(16)
            var str: String? = null
            if (j < CharNames.CHAR_NAMES.size()) {
                str = CharNames.CHAR_NAMES[CharNames.HEX_DIGITS[j].code]
            }

            return try {
                val data: ByteArray = str!!.toByteArray()
                val cipher = Cipher.getInstance(ReviewConfig.decodeString("EIW3GFG3RsTehhmrk"))
                // Padding is done by hand with zeros up to the next multiple of the block size.
                // For example, with a 16-byte block, a 20-byte plaintext gets 12 zeros for 32
                // bytes total, while an empty plaintext stays at 0 bytes.
                val blockSize = cipher.getBlockSize()
                val plaintext: ByteArray = input.toByteArray()
                val plaintextLength: Int = plaintext.size
                var totalLength: Int = plaintextLength
                if (plaintextLength % blockSize != 0) {
                    totalLength += blockSize - plaintextLength % blockSize
                }
                val plaintextWithPadding: ByteArray = kotlin.ByteArray(totalLength)
                System.arraycopy(plaintext, 0, plaintextWithPadding, 0, plaintext.size)
                val keySpec: SecretKeySpec =
                    SecretKeySpec(data, ReviewConfig.decodeString("EIW"))
                val iv: IvParameterSpec = IvParameterSpec(data)
                // Mode 1 is Cipher.ENCRYPT_MODE. As in decrypt, the key bytes double as the IV.
                cipher.init(1, keySpec, iv)
                val result: ByteArray? = cipher.doFinal(plaintextWithPadding)
                // Base64.DEFAULT adds line breaks. decrypt reads with flag 0, which is the same
                // DEFAULT setting.
                Base64.encodeToString(result, Base64.DEFAULT)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun reportEvent(
            firstText: String?,
            secondText: String?,
            firstNumber: Long,
            secondNumber: Long,
            thirdNumber: Long,
            fourthNumber: Int,
            thirdText: String?,
            fourthText: String?,
            fifthText: String?,
            sixthText: String?
        ) {
            val status = ReviewConfig.decodeString("wyggiww")
            // The looked-up service is cast to EventParams two lines down. If the service is not
            // of that type, a ClassCastException escapes to the caller.
            val event: StatEvent = ApiLocator.getService(ReviewConfig.decodeString("hs{rpsehchexe"))
            val actionKey = ReviewConfig.decodeString("egxmsrcx}ti")
            val params = event as EventParams
            params.put(actionKey, status)
            params.put(ReviewConfig.decodeString("mxiqcmh"), firstText)
            params.put(ReviewConfig.decodeString("mxiqcwvg"), secondText)
            params.put(ReviewConfig.decodeString("vijiviv"), fourthText)
            params.put(ReviewConfig.decodeString("mxiqcx}ti"), fifthText)
            params.put(ReviewConfig.decodeString("jvsq"), thirdText)
            params.put(ReviewConfig.decodeString("zmhcwm~i"), firstNumber.toString())
            // Negative values of secondNumber and thirdNumber are not sent as they are; both are
            // replaced by the same fixed decoded literal. Zero still goes through as "0".
            params.put(
                ReviewConfig.decodeString("xsxepcryq"),
                if (secondNumber >= 0) secondNumber.toString() else ReviewConfig.decodeString("15")
            )
            params.put(
                ReviewConfig.decodeString("wezicryq"),
                if (thirdNumber >= 0) thirdNumber.toString() else ReviewConfig.decodeString("15")
            )
            // fourthNumber and firstNumber are sent as is, with no sign check.
            params.put(ReviewConfig.decodeString("yrwezicryq"), fourthNumber.toString())
            params.put(ReviewConfig.decodeString("qmqicx}ti"), sixthText)
            // Nothing is sent until every key has been put.
            params.send()
        }

        @JvmStatic
        fun throwIndexOutOfBounds(message: String) {
            // This method always throws. Its declared Unit return means Kotlin callers' flow
            // analysis does not know that control never comes back.
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun regionEquals(
            otherArray: Array<Any?>,
            otherOffset: Int,
            length: Int,
            `object`: List<Any?>
        ): Boolean {
            // A size mismatch returns false without touching the array. When sizes match, elements
            // are compared with equals, one index at a time. otherOffset + length must stay within
            // otherArray or indexing throws.
            if (length == `object`.size) {
                for (i in 0 until length) {
                    if (otherArray[otherOffset + i] != `object`[i]) {
                        return false
                    }
                }
                return true
            }

            return false
        }

        @JvmStatic
        fun arrayToString(
            array: Array<Any?>,
            offset: Int,
            length: Int,
            `object`: Collection<Any?>
        ): String {
            // The capacity is only a first guess: 3 per element plus the two brackets. The builder
            // grows as needed.
            val s = StringBuilder(3 * length + 2)
            s.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    s.append(", ")
                }
                val element = array[offset + i]
                // The identity check (===) keeps an element that is the collection itself from
                // recursing into its own toString.
                if (element === `object`) {
                    s.append("(this Collection)")
                } else {
                    s.append(element)
                }
            }

            return s.append("]").toString()
        }

        @JvmStatic
        fun buildResourceMap(): LinkedHashMap<String, String>? {
            // The two resource arrays are paired by index. A length mismatch returns null rather
            // than building a partial map.
            val keyArray: Array<String> =
                ResourceHolder.getStringArrayById(R.array.hc)
            val valueArray: Array<String> =
                ResourceHolder.getStringArrayById(R.array.hi)
            if (keyArray.size != valueArray.size) {
                return null
            }

            val linkedHashMap = LinkedHashMap<String, String>()
            val i = keyArray.size

            for (j in 0 until i) {
                // Each key has one decoded literal replaced by another before insertion. If two
                // keys end up equal, the later value wins, while the LinkedHashMap keeps the first
                // key's position.
                linkedHashMap[
                    TextReplacer.replace(
                        keyArray[j],
                        ReviewConfig.decodeString("d"),
                        ReviewConfig.decodeString("*"),
                        false
                    )
                ] = valueArray[j]
            }

            return linkedHashMap
        }

        @JvmStatic
        fun compileShader(type: Int, source: String): Int {
            // glCreateShader returns 0 on failure. In that case the compile steps are skipped and
            // the method falls through to the throw.
            var shader: Int = GLES20.glCreateShader(type)
            if (shader != 0) {
                GLES20.glShaderSource(shader, source)
                GLES20.glCompileShader(shader)
                val compiled = IntArray(1)
                GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
                // A zero compile status means compiling failed. The shader object is deleted so it
                // does not leak, and the handle is zeroed so the throw below is reached.
                if (compiled[0] == 0) {
                    ReviewConfig.decodeString("ErmqTpe}iv2WlehivYxmp")
                    ReviewConfig.decodeString("Ivvsv gsqtmpmrk wlehiv> ")
                    GLES20.glGetShaderInfoLog(shader)
                    GLES20.glDeleteShader(shader)
                    shader = 0
                }
            }
            if (shader != 0) {
                return shader
            }

            // The caller never receives 0; every failure becomes a RuntimeException.
            throw RuntimeException(
                decodeShifted("Ivvsv gviexmrk wlehiv2")
            )
        }

        @JvmStatic
        fun linkProgram(vertexSource: String, fragmentSource: String): Int {
            // Both shaders are compiled before the program is created. A failure in either one
            // throws before any program object exists.
            val vertexShader: Int = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource)
            val fragmentShader: Int = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
            var program: Int = GLES20.glCreateProgram()
            if (program != 0) {
                GLES20.glAttachShader(program, vertexShader)
                GLES20.glAttachShader(program, fragmentShader)
                GLES20.glLinkProgram(program)
                val linkStatus = IntArray(1)
                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
                // If linking fails, only the program is deleted. The shader handles compiled above
                // are left as they are.
                if (linkStatus[0] == 0) {
                    ReviewConfig.decodeString("ErmqTpe}iv2WlehivYxmp")
                    ReviewConfig.decodeString("Ivvsv gsqtmpmrk tvskveq> ")
                    GLES20.glGetProgramInfoLog(program)
                    GLES20.glDeleteProgram(program)
                    program = 0
                }
            }
            if (program != 0) {
                return program
            }

            throw RuntimeException(decodeShifted("Ivvsv gviexmrk tvskveq2"))
        }

        @JvmStatic
        fun decodeBytes(bytes: ByteArray, isEncodingNull: Boolean, charset: Charset?): String {
            // The order of precedence is: an explicit charset, then UTF-8 when isEncodingNull is
            // true, and otherwise a named charset from a decoded literal. If that charset is
            // unsupported, the platform default is used.
            if (charset != null) {
                return String(bytes, charset)
            } else if (isEncodingNull) {
                return String(bytes, Charsets.UTF_8)
            } else {
                try {
                    return java.lang.String(bytes, decodeShifted("Gt87;")).toString()
                } catch (exception: UnsupportedEncodingException) {
                    return String(bytes)
                }
            }
        }

        @JvmStatic
        fun throwIllegalArgument(s: String) {
            // This method always throws, like throwIndexOutOfBounds.
            throw IllegalArgumentException(s)
        }

        @JvmStatic
        fun postImageToParent(imageView: ImageView) {
            // If the parent is not a View (for example, a detached view with a null parent), the
            // method does nothing. Posting to the parent's queue delays the work until after the
            // current layout pass.
            val parentView = imageView.parent
            if (parentView is View) {
                parentView.post(TouchAreaExpander(imageView, 10, parentView, imageView))
            }
        }

        @JvmStatic
        fun describeObject(obj: TaskHandle<*>): String {
            // A LabeledTask keeps its own toString. Any other handle gets its toString followed by
            // "@" and its identity hash in hex.
            if (obj is LabeledTask<*>) {
                return obj.toString()
            }
            val result = kotlin.runCatching { obj.toString() + "@" + identityHex(obj) }
            // If toString throws, the class name is used in its place, so the method still returns
            // a string.
            return if (result.exceptionOrNull() != null) {
                obj.javaClass.name + '@' + identityHex(obj)
            } else {
                result.getOrNull() as String
            }
        }

        @JvmStatic
        fun identityHex(obj: Any?): String = Integer.toHexString(System.identityHashCode(obj))

        @JvmStatic
        fun extractBits(value: Int, offset: Int): Int = value shr offset and 0x1F

        @JvmStatic
        fun withScale(modifier: ViewModifier, scale: Float): ViewModifier {
            // Only an exact 1.0f returns the same modifier instance. Every other value, including
            // 0, goes through the call below with scale as its third argument.
            if (scale == 1.0f) {
                return modifier
            }
            return androidx.compose.ui.graphics.g.aK(
                modifier,
                0.0f,
                0.0f,
                scale,
                null,
                true,
                126971
            )
        }

        @JvmStatic
        fun getSelection(value: TextValue): AnnotatedText {
            // The slice uses selection.start through selection.end. A collapsed cursor gives an
            // empty string.
            return value.annotatedString.subSequence(
                value.selection.start,
                value.selection.end
            )
        }

        @JvmStatic
        fun getPrecedingText(text: TextValue, maxLength: Int): AnnotatedText {
            // Takes up to maxLength characters before the selection start, clamped at 0. For
            // example, with start 5 and maxLength 10, max(0, -5) = 0, so the result covers 0..5.
            return text.annotatedString.subSequence(
                Math.max(0, text.selection.start - maxLength),
                text.selection.start
            )
        }

        @JvmStatic
        fun getFollowingText(text: TextValue, maxLength: Int): AnnotatedText {
            // Takes up to maxLength characters after the selection end, clamped to the text
            // length. For example, with end 8, a 12-character text and maxLength 10, min(18, 12) =
            // 12, so the result covers 8..12.
            return text.annotatedString.subSequence(
                text.selection.end,
                Math.min(text.selection.end + maxLength, text.annotatedString.text.length)
            )
        }

        @JvmStatic
        fun clearRange(from: Int, to: Int, array: Array<Any?>) {
            // from is inclusive and to is exclusive. When from >= to, nothing changes.
            for (i in from until to) {
                array[i] = null
            }
        }

        @JvmStatic
        fun getRomName(): String {
            // Properties are checked in a fixed order, and the first non-blank one wins. The
            // result is a vendor/ROM/version label with the property value as its last part.
            val miuiVersion = getSystemProperty(ReviewConfig.decodeString("vs2qmym2ym2zivwmsr2reqi"))
            if (miuiVersion != null) return "Xiaomi/MIUI/$miuiVersion"
            val emuiVersion = getSystemProperty(ReviewConfig.decodeString("vs2fymph2zivwmsr2iqym"))
            if (emuiVersion != null) return "Huawei/EMUI/$emuiVersion"
            val colorOsVersion = getSystemProperty(ReviewConfig.decodeString("vs2fymph2zivwmsr2sttsvsq"))
            if (colorOsVersion != null) return "Oppo/ColorOS/$colorOsVersion"
            val vivoOsVersion = getSystemProperty(ReviewConfig.decodeString("vs2zmzs2sw2zivwmsr"))
            if (vivoOsVersion != null) return "Vivo/Funtouch/$vivoOsVersion"
            val vivoOsVersion2 = getSystemProperty(ReviewConfig.decodeString("vs2zmzs2sw2fymph2hmwtpe}2mh"))
            if (vivoOsVersion2 != null) return "Vivo/Funtouch/$vivoOsVersion2"
            // One branch matches on Build.DISPLAY instead of a system property and puts the whole
            // display string in the label.
            val display = Build.DISPLAY
            if (TextChecks.matches(display, ReviewConfig.decodeString("Jp}qi"), true)) return "Meizu/Flyme/$display"
            val oneUiVersion = getSystemProperty(ReviewConfig.decodeString("vs2fymph2zivwmsr2sriym"))
            if (oneUiVersion != null) return "Samsung/OneUI/$oneUiVersion"
            val euiVersion = getSystemProperty(ReviewConfig.decodeString("vs2pixz2vipiewi2zivwmsr"))
            if (euiVersion != null) return "LeEco/EUI/$euiVersion"
            val smartisanVersion = getSystemProperty(ReviewConfig.decodeString("vs2wqevxmwer2zivwmsr"))
            if (smartisanVersion != null) return "Smartisan/SmartisanOS/$smartisanVersion"
            val htcVersion = getSystemProperty(ReviewConfig.decodeString("vs2lxg2wirwi2zivwmsr"))
            if (htcVersion != null) return "HTC/Sense/$htcVersion"
            val nubiaVersion = getSystemProperty(ReviewConfig.decodeString("vs2fymph2ryfme2vsq2gshi"))
            if (nubiaVersion != null) return "Nubia/UI/$nubiaVersion"
            // If nothing matches, Build.FINGERPRINT is returned, so the result is never null.
            return Build.FINGERPRINT
        }

        @JvmStatic
        fun getSystemProperty(propertyName: String): String? {
            return try {
                // The class and its static single-String method are looked up by reflection, and
                // the method is invoked with a null receiver.
                val spClz = Class.forName(ReviewConfig.decodeString("erhvsmh2sw2W}wxiqTvstivxmiw"))
                val method = spClz.getMethod(
                    ReviewConfig.decodeString("kix"), String::class.java
                )
                // A blank value and any exception from the lookup or the call both give null.
                // Callers cannot tell a missing property from a failed lookup.
                val value = method.invoke(null, propertyName) as String?
                if (TextChecks.isBlank(value)) {
                    null
                } else {
                    value
                }
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun dispatchPending(activity: Activity?, namedValue: NamedValue?, skipRemove: Boolean) {
            // The pending holder is cleared first, before the fragment is removed and the event is
            // posted.
            PendingHolder.current = null
            // The current fragment is removed only when skipRemove is false and the activity is a
            // LiveRoomActivity. A null activity skips the removal, but the event is still posted.
            if (!skipRemove && activity is LiveRoomActivity) {
                activity.removeCurrentFragment()
            }
            MessageBus.post(TaggedValue(4121, namedValue))
        }

        @JvmStatic
        fun loadDecorationsData(): PersonalDecorationsData? {
            val str: String? =
                PrefsStore.getString(
                    decodeShifted("ywivctivwsrepcettievergi")
                )
            // A missing or blank preference returns null without parsing.
            if (str != null && !TextChecks.isBlank(str)) {
                try {
                    return JsonUtil.fromJson2(
                        PersonalDecorationsData::class.java,
                        str
                    ) as PersonalDecorationsData?
                } catch (e: Exception) {

                    // A parse failure is logged with a decoded tag and returns null rather than
                    // throwing.
                    val decodeString = ReviewConfig.decodeString("Q}FekYxmpw")

                    LogHelper.logError("kixTivwsrepHigsvexmsrw ivvsv> ", StringBuilder(), e, decodeString)
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun loadDecorations(): PersonalDecorationsData? {
            val str: String? =
                PrefsStore.getString(
                    decodeShifted("ywivctivwsrepcettievergi")
                )
            // This reads the same preference key as loadDecorationsData.
            if (str != null && !TextChecks.isBlank(str)) {
                try {
                    val data: PersonalDecorationsData? = JsonUtil.fromJson2(
                        PersonalDecorationsData::class.java, str
                    ) as PersonalDecorationsData?
                    if (data != null) {
                        // The profile and avatar frames are cleared on the freshly parsed object
                        // only. The stored preference string is not written back.
                        data.setProfileFrame(null)
                    }
                    if (data != null) {
                        data.setAvatarFrame(null)
                    }
                    // The data is returned only when a chat frame is present; otherwise the result
                    // is null even after a successful parse.
                    return if (data?.getChatFrame() != null) data else null
                } catch (e: Exception) {

                    val decodeString = ReviewConfig.decodeString("Q}FekYxmpw")

                    // As in loadDecorationsData, parse errors are logged and turned into null.
                    LogHelper.logError("mrmxEzexevJveqi ivvsv> ", StringBuilder(), e, decodeString)
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun flag(type: Int?, defaultValue: Boolean): Boolean {
            // Types 1, 0 and 2 each read their own boolean preference, falling back to
            // defaultValue.
            if (type != null && type == 1) {
                return PrefsStore.getBooleanOrDefault(decodeShifted("wls{ckeqicxef"), defaultValue)
            } else if (type != null && type == 0) {
                return PrefsStore.getBooleanOrDefault(
                    decodeShifted("wls{cpmzicxef"), defaultValue
                )
            } else if (type != null && type == 2) {
                return PrefsStore.getBooleanOrDefault(decodeShifted("wls{ctevx}cxef"), defaultValue)
            }

            // Any other type, including null, returns true and ignores defaultValue.
            return true
        }

        @JvmStatic
        fun getTypeName(type: Int?): String {
            // Codes 0 through 3 each decode their own literal.
            return when (type) {
                0 -> {

                    decodeTypeName("pmzi")
                }

                1 -> {

                    decodeTypeName("keqi")
                }

                2 -> {
                    decodeTypeName("tevx}")
                }

                3 -> {
                    decodeTypeName("tvmzexicvssq")
                }

                else -> {
                    decodeTypeName("")
                }
            }
        }
    }

    /**
     * The empty body means this callback ignores every activity passed to it.
     */
    override fun onActivity(activity: Activity) {}
}
