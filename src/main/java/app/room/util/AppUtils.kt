/*
 * Gathers stateless helpers for the app: walking contexts to find a lifecycle owner, pixel and
 * locale lookups, Room and SQLite maintenance, file sizing and deletion, Compose local reads and
 * text conversion for input methods. All logic sits in the companion object and is exposed with
 * @JvmStatic, so Java callers reach it as plain static calls and no instance state is shared.
 * Several helpers build their fixed strings at run time through the two private char decoders at
 * the bottom, so changing those decoders changes every resource name, separator and label built
 * with them. queryWritable leaves its cursor open for the caller, while dropFtsSyncTriggers closes
 * its own.
 */
package app.room.util

import Builders.CharArrayAppender
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.utils.CoroutineLauncher
import app.utils.MainDispatcher
import Functions.Callback
import app.compose.ids.NineLongTuple
import app.compose.ids.NineLongTupleLocals
import app.device.LocaleUtil
import app.offline.GarveFenHelper
import app.prefs.PrefsAccess
import app.registry2.Typography
import app.registry2.LocalTypography
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ui3.DelayedAction
import androidx.appcompat.widget.DB
import androidx.compose.runtime.Composer as g2
import androidx.fragment.app.FragmentActivity as mi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import codec.StringCodec
import container.ModuleContext
import container.ModuleHost
import dispatch.DispatcherProvider
import logging.Logger as AppLogger
import providers.DataProvider
import strings.StringUtils
import suppliers.MapSupplier
import androidx.compose.ui.text.input.TextFieldValue as EditorValue
import unnamed.GlideOptionsFactory
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.view.inputmethod.ExtractedText
import com.adjust.sdk.Util
import com.syradex.lib.scommon.RPCReason
import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Only createMap is an instance member, and it returns a new empty HashMap on each call, so
 * callers never share a map.
 */
class AppUtils : MapSupplier, DataProvider {

    constructor(host: ModuleHost?, context: ModuleContext?) {
        RPCReason.RPC_REASON_USER_ACTION.value
    }

    constructor()

    override fun createMap(): HashMap<Any?, Any?> = HashMap()

    companion object {

        // Kotlin Int arithmetic wraps on overflow, so large hashes give negative results rather
        // than failing; for a hash of 2 and seed 1 the result is (2 + 1) * 37 = 111.
        @JvmStatic
        fun combineHash(seed: Int, str: String?): Int = (Util.hashString(str) + seed) * 37

        @JvmStatic
        fun findLifecycleOwner(context: mi?): LifecycleOwner? {
            var current: Context? = context
            while (current !is LifecycleOwner) {
                current = if (current is ContextWrapper) current.baseContext else return null
            }
            return current as LifecycleOwner
        }

        @JvmStatic
        fun getSystemDimenOrDefault(context: Context): Int {
            val identifier = context.resources
                .getIdentifier(
                    StringCodec.decode("wxexywcfevclimklx"),
                    StringCodec.decode("hmqir"),
                    StringCodec.decode("erhvsmh")
                )
            val dimensionPixelSize = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
            return if (dimensionPixelSize == 0) dpToPx(context, 25f) else dimensionPixelSize
        }

        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int =
            (dp * context.applicationContext.resources.displayMetrics.density + 0.5f).toInt()

        @JvmStatic
        fun encodeIndexBitmask(indices: List<Int>): String {
            val indexBitTuples = ArrayList<Long>()
            for (i in indices) {
                val h = i / 32
                val l = 1L shl (i % 32)
                while (h >= indexBitTuples.size) {
                    indexBitTuples.add(0L)
                }
                val tuple = indexBitTuples[h]
                indexBitTuples[h] = l or tuple
            }

            // No indices means no words, so a fixed decoded string is returned for the empty mask.
            if (indexBitTuples.isEmpty()) {
                return String(shiftDecodeChars("4"))
            }

            val sb = StringBuilder()

            for (i in indexBitTuples.indices) {
                sb.append(indexBitTuples[i].toString())
                // The separator goes only between words, never after the last one.
                if (i < indexBitTuples.size - 1) {
                    CharArrayAppender.appendChars(shiftDecodeChars("0"), sb)
                }
            }

            return sb.toString()
        }

        @JvmStatic
        fun throwInvalidApplier(): Nothing = throw IllegalStateException("Invalid applier".toString())

        @JvmStatic
        fun launchDelayed(delay: Long, timeUnit: TimeUnit, block: Callback?) {
            CoroutineLauncher.launch(
                MainDispatcher.instance,
                DispatcherProvider.dispatcher,
                null,
                DelayedAction(timeUnit, delay, block, null),
                2
            )
        }

        @JvmStatic
        fun getLocaleTag(context: Context): String {
            return PrefsAccess.readStoredString(context)
                .ifEmpty { LocaleUtil.getLanguageCode() }
        }

        @JvmStatic
        fun isArabicLocale(context: Context): Boolean = getLocaleTag(context) == "ar"

        @JvmStatic
        fun toExtractedText(value: EditorValue): ExtractedText {
            val extracted = ExtractedText()
            val text = value.annotatedString.text
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = value.selection
            extracted.selectionStart = selection.start
            extracted.selectionEnd = selection.end
            // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text contains no
            // newline.
            extracted.flags = if (!StringUtils.containsChar(value.annotatedString.text, '\n')) 1 else 0

            return extracted
        }

        @JvmStatic
        fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
            val newEmptyHolder = mutableListOf<String>()
            db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
                .use { cursor -> while (cursor.moveToNext()) newEmptyHolder.add(cursor.getString(0)) }
            for (next in newEmptyHolder) {
                if (next.startsWith("room_fts_content_sync_")
                ) {
                    db.execSQL("DROP TRIGGER IF EXISTS ".plus(next))
                }
            }
        }

        @JvmStatic
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun consumeAppCompositionLocal(g1: g2): NineLongTuple {
            g1.startReplaceableGroup(112506503)
            val local = NineLongTupleLocals.composableCache
            String(decodeChars("GG,@kix1gyvvirxB->GsqtswmxmsrPsgep2ox'=mknkt"))
            val g = g1.consume(local) as NineLongTuple
            g1.endReplaceableGroup()
            return g
        }

        @JvmStatic
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun consumeOtherCompositionLocal(g1: g2): Typography {
            g1.startReplaceableGroup(1740237593)
            val local = LocalTypography
            String(decodeChars("GG,@kix1gyvvirxB->GsqtswmxmsrPsgep2ox'=mknkt"))
            val g = g1.consume(local) as Typography
            g1.endReplaceableGroup()
            return g
        }

        @JvmStatic
        fun selectVariantName(): String = if (GarveFenHelper.isInterviewee()) {
            String(shiftDecodeChars("erglsv"))
        } else {
            String(shiftDecodeChars("ywiv"))
        }

        @JvmStatic
        fun getLifecycleRegistry(context: Context?): Lifecycle? {
            var ctx = context
            while (ctx !is LifecycleOwner) {
                ctx = if (ctx is ContextWrapper) ctx.baseContext else return null
            }
            return (ctx as LifecycleOwner).lifecycle
        }

        @JvmStatic
        fun queryWritable(database: RoomDatabase, sql: RoomSQLiteQuery): Cursor {
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            return database.openHelper.writableDatabase.query(sql)
        }

        @JvmStatic
        fun getDirectorySize(dir: File): Long {
            var length: Long = 0
            try {
                val listFiles = dir.listFiles()
                if (listFiles != null) {
                    if (listFiles.isNotEmpty()) {
                        for (file in listFiles) {
                            length += if (file.isDirectory) getDirectorySize(file) else file.length()
                        }
                    } else {
                        return 0
                    }
                } else {
                    return 0
                }
            } catch (e: Exception) {
                AppLogger.error(
                    StringCodec.decode("EttGegliYxmp"),
                    e.message ?: StringCodec.decode("")
                )
            }
            return length
        }

        @JvmStatic
        fun formatByteSize(bytes: Double): String {
            val step = 1024.0
            val kilo = bytes / step
            // Any size below 1024 bytes returns one fixed string, whatever the value.
            if (kilo < 1.0) {
                return String(decodeChars("4 OF"))
            }
            val mega = kilo / step
            if (mega < 1.0) {
                val builder = StringBuilder()
                    .append(BigDecimal(kilo.toString()).setScale(2, 4).toPlainString())
                return GlideOptionsFactory.appendAndBuild(decodeChars(" OF"), builder)
            }
            val giga = mega / step
            if (giga < 1.0) {
                val builder = StringBuilder()
                    .append(BigDecimal(mega.toString()).setScale(2, 4).toPlainString())
                return GlideOptionsFactory.appendAndBuild(decodeChars(" QF"), builder)
            }
            val tera = giga / step
            if (tera < 1.0) {
                val builder = StringBuilder()
                    .append(BigDecimal(giga.toString()).setScale(2, 4).toPlainString())
                return GlideOptionsFactory.appendAndBuild(decodeChars(" KF"), builder)
            }

            // The last tier has no upper bound, so even very large sizes use this suffix.
            val builder = StringBuilder().append(BigDecimal(tera).setScale(2, 4).toPlainString())
            return GlideOptionsFactory.appendAndBuild(decodeChars(" XF"), builder)
        }

        @JvmStatic
        fun deleteRecursively(file: File?) {
            if (file == null) return

            if (((file.isDirectory()))) {
                val children = file.list()
                if (children.isNullOrEmpty()) {
                    return
                }

                for (childPath in children) {
                    deleteRecursively(File(file, childPath))
                }
            }

            file.delete()
        }

        // Rotates each printable ASCII character back by 37 within the 94-character range.
        private fun decodeChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                // Only codes 33 to 127 are rotated; spaces, control characters and non-ASCII
                // characters pass through unchanged.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    // Kotlin's % keeps the sign of the dividend, so code 33 gives -4 % 94 = -4,
                    // which is lifted to 90 and mapped to 123; code 50 gives 13 and maps to 46.
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                chars[i] = code.toChar()
            }
            return chars
        }

        // Rotates each printable ASCII character using DB.hW within the 94-character range.
        private fun shiftDecodeChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    // The DB.hW result is normalised only by adding 94 when it is negative, before
                    // the 33 offset is applied.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return chars
        }
    }
}
