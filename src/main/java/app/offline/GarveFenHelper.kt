/*
 * Sweeps offline resource storage as a sync task: it deletes project and SSR files that no
 * configured project matches, then drops configured projects whose file is gone from disk. All
 * config access goes through OfflineResources.resourceManager. The two prune steps hold that
 * config's lock across load, edit and save, while the two file sweeps reload the config per file
 * without the lock. The companion also carries static helpers used elsewhere: bitmap creation with
 * a color space, query-string building, preference access, coroutine launching, an options dialog,
 * user-type checks, layout arithmetic and version formatting.
 */
package app.offline

import session.UserSession
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import android.util.DisplayMetrics
import android.widget.TextView
import app.garvefen.sync.SyncTask
import app.tagging.Tag
import bitmaps.BitmapConfigs
import bitmaps.BitmapImage
import androidx.compose.ui.graphics.colorspace.ColorSpaces as ColorSpaceCatalog
import androidx.compose.ui.graphics.colorspace.Rgb as RgbSpace
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.offline_resource.model.SSRConfigKt
import com.syradex.lite.vibe.app.R
import common.DialogFactory
import common.EventLog
import editing.FieldValue
import editing.OffsetMap
import app.util5.FileUtils as FileDeleter
import android.graphics.RectF as FloatRect
import androidx.compose.foundation.lazy.LazyListLayoutInfo as ItemGroup
import hash.FileHashes as FileDigest
import layoutnodes.LayoutHandle
import app.clicks.ActionClickListener
import listeners.PrimaryOptionClickListener
import listeners.SecondaryOptionClickListener
import logging.AppLog
import app.offline2.OfflineHolder as OfflineResources
import app.offline2.PortRanges as ProjectTypes
import app.share.util2.ShareUtils as ResourcePaths
import app.storage.PrefsRegistry
import app.storage.PrefsStore as PropertyMap
import strings.StringDecoder
import maindispatch.MainDispatcherHolder
import app.utils.AppScope
import app.utils.asCs
import app.utils.AppDispatchers as TaskDispatchers
import utils.TaskScope
import kotlinx.coroutines.launch
import textedit.TextEditor
import uibase.UiElement
import androidx.compose.ui.Modifier as ChainLink
import androidx.compose.ui.CombinedModifier as CombinedLink
import urls.UrlFiles
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import java.util.function.DoubleUnaryOperator

class GarveFenHelper : SyncTask, Tag {

    override suspend fun execute() {
        // A throw from any step skips every later step and ends in the error log with its message;
        // execute itself never rethrows it.
        runCatching {
            AppLog.i("ed4a99baeb2", "a53108")
            // Only types 1, 2, 3, 6, 7 and ProjectTypes.portRange are swept; files of any other
            // type stay on disk.
            cleanProjectFiles(1)
            cleanProjectFiles(2)
            cleanProjectFiles(3)
            cleanProjectFiles(6)
            cleanProjectFiles(7)
            // The types in portRange are swept after the fixed ones, one directory per type.
            for (type in ProjectTypes.portRange) {
                cleanProjectFiles(type)
            }
            // The file sweeps run first and delete files no project matches; the prune steps then
            // drop projects whose file is missing. Together they leave each config and its
            // directory referring only to each other.
            pruneMissingProjects()
            cleanSsrFiles()
            pruneMissingSsrProjects()
            AppLog.i("ed4a99baeb2", "8f658e")
        }.onFailure {
            AppLog.e("ed4a99baeb2", "f3bab23b0e8" + it.message, it)
        }
    }

    companion object {

        @JvmField
        var appContext: Context? = null

        /**
         * Creates a width×height bitmap for an integer config code in sRGB. From API 26 the color
         * space goes straight into createBitmap with hasAlpha true; below that the older overload
         * is used and alpha is switched on afterwards.
         */
        @JvmStatic
        fun createImage(width: Int, height: Int, config: Int): BitmapImage {
            val colorSpace = ColorSpaceCatalog.Srgb
            val bitmapConfig = BitmapConfigs.toBitmapConfig(config)
            val sdkInt = Build.VERSION.SDK_INT
            val bitmap: Bitmap
            if (sdkInt >= 26) {
                val targetConfig = BitmapConfigs.toBitmapConfig(config)
                // Each Compose color space maps to the platform space of the same name; the else
                // branch covers spaces without a direct entry.
                val space: ColorSpace = when (colorSpace) {
                    ColorSpaceCatalog.Srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
                    ColorSpaceCatalog.Aces -> ColorSpace.get(ColorSpace.Named.ACES)
                    ColorSpaceCatalog.Acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
                    ColorSpaceCatalog.AdobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
                    ColorSpaceCatalog.Bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
                    ColorSpaceCatalog.Bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
                    ColorSpaceCatalog.CieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
                    ColorSpaceCatalog.CieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
                    ColorSpaceCatalog.DciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
                    ColorSpaceCatalog.DisplayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
                    ColorSpaceCatalog.ExtendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
                    ColorSpaceCatalog.LinearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
                    ColorSpaceCatalog.LinearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
                    ColorSpaceCatalog.Ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
                    ColorSpaceCatalog.ProPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
                    ColorSpaceCatalog.SmpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
                    else -> {
                        // The HLG and PQ named spaces exist only from API 34, so older devices
                        // send those spaces on to the RGB rebuild below.
                        var named: ColorSpace? = null
                        if (sdkInt >= 34) {
                            named = when (colorSpace) {
                                ColorSpaceCatalog.bt2020Hlg -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
                                ColorSpaceCatalog.bt2020Pq -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
                                else -> null
                            }
                        }
                        named ?: if (colorSpace is RgbSpace) {
                            // No named platform space matches, so build an equivalent RGB space.
                            // The white point goes on as its x, y chromaticity, a form the platform space accepts.
                            val whitePoint = colorSpace.whitePoint.let { floatArrayOf(it.x, it.y) }
                            // A parametric transfer curve is copied as TransferParameters; without
                            // one, the OETF and EOTF functions are wrapped, with component 0's min
                            // and max as the value range.
                            val curve = colorSpace.transferParameters
                            var parameters: ColorSpace.Rgb.TransferParameters? = null
                            if (curve != null) {
                                parameters = ColorSpace.Rgb.TransferParameters(
                                    curve.a, curve.b, curve.c, curve.d, curve.e, curve.f, curve.gamma
                                )
                            }
                            val rgb = if (parameters != null) {
                                ColorSpace.Rgb(colorSpace.name, colorSpace.getPrimaries(), whitePoint, parameters)
                            } else {
                                val oetf = colorSpace.oetf
                                val eotf = colorSpace.eotf
                                ColorSpace.Rgb(
                                    colorSpace.name,
                                    colorSpace.getPrimaries(),
                                    whitePoint,
                                    DoubleUnaryOperator { oetf(it) },
                                    DoubleUnaryOperator { eotf(it) },
                                    colorSpace.getMinValue(0),
                                    colorSpace.getMaxValue(0)
                                )
                            }
                            rgb
                        } else {
                            // A space that is neither matched by name nor RGB falls back to
                            // platform sRGB.
                            ColorSpace.get(ColorSpace.Named.SRGB)
                        }
                    }
                }
                bitmap = Bitmap.createBitmap(width, height, targetConfig, true, space)
            } else {
                // The pre-26 overload takes DisplayMetrics first; null is passed, and hasAlpha is
                // set by the next line since this overload has no such argument.
                bitmap = Bitmap.createBitmap(null as DisplayMetrics?, width, height, bitmapConfig)
                bitmap.setHasAlpha(true)
            }
            return BitmapImage(bitmap)
        }

        /**
         * Picks one of two encoded separators by whether the URL already contains a decoded
         * marker, then appends key=value. The key goes in raw; only the value is URL-encoded,
         * using a decoded charset name, and URLEncoder throws UnsupportedEncodingException if that
         * name is not supported.
         */
        @JvmStatic
        fun appendQueryParameter(url: String, key: String, value: String): String =
            url + StringDecoder.decode(if (url.contains(StringDecoder.decode("C"), false)) "*" else "C") +
                key + "=" + URLEncoder.encode(value, StringDecoder.decode("YXJ1<"))

        /** Deletes files of the given project type that no configured project refers to. */
        @JvmStatic
        fun cleanProjectFiles(type: Int) {
            // Returns quietly when the type's path is missing or is a plain file, so unknown types
            // cost nothing.
            val dir = ResourcePaths.getFileForType(type)
            if (!dir.exists()) {
                return
            }
            if (!dir.isDirectory) {
                return
            }
            val files = dir.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    // A file is kept only when its content MD5 equals the fullMD5 of a project
                    // with the same type; the file name plays no part.
                    val md5 = FileDigest.md5(file)
                    // The config is reloaded for every file. If it or its project list is null, no
                    // file matches, so every file in the directory is deleted.
                    val projects = OfflineResources.resourceManager.loadLocalConfig()?.projects
                    if (projects != null && projects.any { it.type == type && it.fullMD5 == md5 }) {
                        continue
                    }
                    FileDeleter.deleteFile(file)
                    AppLog.w("ed4a99baeb2", "838879c" + file.absolutePath)
                }
            }
        }

        /**
         * min is tested first, so clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0. If min
         * exceeds max, a value below min returns min.
         */
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /** Removes projects whose files are missing from the resource config. */
        @JvmStatic
        fun pruneMissingProjects() {
            // localLock stays held from load through save, and the finally block releases it even
            // when loading, saving or a log call throws.
            val store = OfflineResources.resourceManager
            val lock = store.localLock
            lock.lock()
            try {
                val config = store.loadLocalConfig()
                if (config != null) {
                    val projects = config.projects
                    if (projects != null) {
                        val iterator = projects.iterator()
                        while (iterator.hasNext()) {
                            val project = iterator.next()
                            val fullUrl = project.fullUrl ?: ""
                            val notZip = UrlFiles.extension(fullUrl) != ".zip"
                            val extend = project.extend
                            // Example: a project of type 8100 with extend.noUnzip 1 and a .zip URL
                            // keeps the extension prefix; the same project with type 500 uses the
                            // bare MD5.
                            val keepsArchive = extend != null && extend.noUnzip == 1 && project.type in 8000..8999
                            // Files kept as they are carry their extension in front of the MD5.
                            val fileName = if (keepsArchive || notZip) {
                                val md5 = project.fullMD5
                                val url = project.fullUrl
                                val extension = if (url != null) UrlFiles.extension(url) else ""
                                extension + md5
                            } else {
                                project.fullMD5
                            }
                            // A null fullMD5 gives an empty file name, so the path is built from
                            // the type alone.
                            val path = ResourcePaths.getNumberedFilePath(project.type, fileName ?: "")
                            try {
                                if (File(path).exists()) {
                                    continue
                                }
                            } catch (e: Exception) {
                            }
                            // Removing through the iterator edits config.projects in place, which
                            // is what saveLocalConfig then writes.
                            iterator.remove()
                            AppLog.w("ed4a99baeb2", "a50e5c0d17f" + project.id)
                        }
                        // The config is saved even when no project was removed.
                        store.saveLocalConfig(config)
                    }
                }
            } finally {
                lock.unlock()
            }
        }

        /** Removes SSR projects whose files are missing from the SSR config. */
        @JvmStatic
        fun pruneMissingSsrProjects() {
            val store = OfflineResources.resourceManager
            // Same load, filter and save pattern as pruneMissingProjects, but for the SSR config
            // under ssrLock.
            val lock = store.ssrLock
            lock.lock()
            try {
                val config = store.loadSsrConfig()
                if (config != null) {
                    val projects = config.projects
                    if (projects != null) {
                        val iterator = projects.iterator()
                        while (iterator.hasNext()) {
                            val project = iterator.next()
                            // The path uses SSRConfigKt.getFileName, the same name cleanSsrFiles
                            // matches on, so both steps agree on which file belongs to a project.
                            val path = ResourcePaths.getFilesDirPath(SSRConfigKt.getFileName(project))
                            try {
                                if (File(path).exists()) {
                                    continue
                                }
                            } catch (e: Exception) {
                            }
                            iterator.remove()
                            AppLog.w("ed4a99baeb2", "eb22f6d75" + project.id)
                        }
                        store.saveSsrConfig(config)
                    }
                }
            } finally {
                lock.unlock()
            }
        }

        /** Builds a rectangle from a packed offset and a packed size. */
        @JvmStatic
        fun rectOf(offset: Long, size: Long): FloatRect {
            // The high 32 bits carry x and the low 32 bits carry y as float bits; size packs width
            // and height the same way. Example: offset (10f, 20f) with size (30f, 40f) gives the
            // rect 10, 20, 40, 60.
            val xBits = (offset shr 32).toInt()
            val left = Float.fromBits(xBits)
            val yBits = (offset and 0xffffffffL).toInt()
            val top = Float.fromBits(yBits)
            val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(xBits)
            val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(yBits)
            return FloatRect(left, top, right, bottom)
        }

        /** Deletes SSR files that no configured SSR project refers to. */
        @JvmStatic
        fun cleanSsrFiles() {
            // Unlike cleanProjectFiles, matching is by file name against SSRConfigKt.getFileName,
            // with no hashing. The SSR config is reloaded per file, and a null config or project
            // list deletes every entry.
            val dir = ResourcePaths.getFilesRootDir()
            if (!dir.exists()) {
                return
            }
            if (!dir.isDirectory) {
                return
            }
            val files = dir.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    val name = file.name
                    val projects = OfflineResources.resourceManager.loadSsrConfig()?.projects
                    if (projects != null && projects.any { SSRConfigKt.getFileName(it) == name }) {
                        continue
                    }
                    FileDeleter.deleteFile(file)
                    AppLog.w("ed4a99baeb2", "87ed65a" + file.absolutePath)
                }
            }
        }

        /**
         * Class.forName also initializes the class, so a throw from its static initializer returns
         * false, the same as a class that cannot be found.
         */
        @JvmStatic
        fun isClassPresent(className: String): Boolean {
            val empty: Boolean
            try {
                empty = Class.forName(className).name.isEmpty()
            } catch (e: Throwable) {
                return false
            }
            return !empty
        }

        /**
         * Climbs from the outer layer through each parent's enclosing layer. At the first layer
         * whose parent or enclosing is null, it returns the handle of that layer's node's root.
         */
        @JvmStatic
        fun findRootHandle(handle: LayoutHandle): LayoutHandle {
            var layer = handle.layoutNode.outerLayer
            while (true) {
                val parent = layer.parentLayer()
                if (parent?.enclosing == null) {
                    return layer.node.root.handle()
                }
                layer.parentLayer()
                layer = layer.parentLayer()!!.enclosing!!
            }
        }

        /**
         * getField finds public fields only, inherited ones included. A missing field, an access
         * failure and a field whose value is null all return null, and so do instance fields,
         * since get(null) throws for them.
         */
        @JvmStatic
        fun readStaticField(clazz: Class<*>, name: String): Any? =
            try {
                clazz.getField(name).get(null)
            } catch (e: Throwable) {
                null
            }

        /**
         * Fire-and-forget: the Job is discarded, and the block runs on the background dispatcher
         * with the converted scope as receiver.
         */
        @JvmStatic
        fun launchInBackground(block: suspend TaskScope.() -> Unit) {
            val dispatcher = TaskDispatchers.background
            AppScope.launch(dispatcher) { block(asCs()) }
        }

        /**
         * The store name is rebuilt on every call. Each code from 33 to 127 is lowered by 37,
         * wrapped into 0..93, because Kotlin's % can go negative, and raised by 33, so it lands in
         * 33..126; other codes pass through unchanged.
         */
        @JvmStatic
        fun getPreferences(): PropertyMap {
            // The store name is kept encoded and shifted back at runtime.
            val chars = CharArray(15)
            for (i in 0 until 15) {
                var code = "rmqcwlevihctvij"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return PrefsRegistry.getOrCreate(String(chars), true, true)
        }

        /**
         * Inflates the options layout into a dialog that back and outside touches can dismiss. The
         * first two text views report to onOption through different listeners, and the third runs
         * onAction; a missing view throws at the !! before anything is shown.
         */
        @JvmStatic
        fun showOptionsDialog(context: Context, onOption: (String) -> Unit, onAction: () -> Any?) {
            val view = LayoutInflaters.from(context).inflate(R.layout.omf, null)
            val dialog = DialogFactory.create(context, view, true, 24)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val firstView = view.findViewById<TextView>(R.id.i1_)!!
            val secondView = view.findViewById<TextView>(R.id.iw3)!!
            val thirdView = view.findViewById<TextView>(R.id.ip2)!!
            firstView.setOnClickListener(PrimaryOptionClickListener(firstView, onOption))
            secondView.setOnClickListener(SecondaryOptionClickListener(secondView, onOption))
            thirdView.setOnClickListener(ActionClickListener(thirdView, onAction))
            dialog.show()
        }

        /**
         * The value is written to the event log before it is stored under a decoded key in the
         * same store getPreferences opens.
         */
        @JvmStatic
        fun saveLoggedValue(value: String) {
            EventLog.record(StringDecoder.decode("RmqTvijivirgiw"), StringDecoder.decode("weziYwivEggsyrxA") + value)
            getPreferences().put(StringDecoder.decode("eggsyrx"), value)
        }

        /**
         * Internal users always get true. Otherwise the result is true only when user properties
         * exist and their isInterviewee flag is set.
         */
        @JvmStatic
        fun isInternalOrInterviewee(): Boolean {
            val internal = UserSession.isInternalUser()
            var result = true
            if (!internal) {
                val properties = UserSession.userProperties()
                if (properties == null || !properties.isInterviewee) {
                    result = false
                }
            }
            return result
        }

        /**
         * Checks the utype string rather than the isInterviewee flag used above. Missing
         * properties give false.
         */
        @JvmStatic
        fun isInterviewee(): Boolean {
            val properties = UserSession.userProperties()
            return properties?.utype == "interviewee"
        }

        /**
         * Launches on the immediate form of the main dispatcher, which kotlinx.coroutines runs in
         * place when already on the main thread instead of dispatching again.
         */
        @JvmStatic
        fun launchOnMain(block: suspend TaskScope.() -> Unit) {
            val dispatcher = MainDispatcherHolder.dispatcher.immediate
            AppScope.launch(dispatcher) { block(asCs()) }
        }

        /**
         * KeyInputElement takes session after tracker, not in this method's parameter order.
         * CombinedModifier puts UiElement outside the new element.
         */
        @JvmStatic
        fun keyInputChain(
            state: TextInputState,
            editor: TextEditor,
            value: FieldValue,
            session: TextInputState.Session,
            enabled: Boolean,
            singleLine: Boolean,
            offsetMap: OffsetMap,
            tracker: ChangeTracker?,
            imeAction: Int
        ): ChainLink {
            val element = KeyInputElement(state, editor, value, enabled, singleLine, offsetMap, tracker, session, imeAction)
            val base = UiElement
            return CombinedLink(base, element)
        }

        /** Returns the item spacing plus the average size of the visible items. */
        @JvmStatic
        fun baseWithAverage(group: ItemGroup): Int {
            val list = group.visibleItemsInfo
            val size = list.size
            var sum = 0
            for (index in 0 until size) {
                sum += list[index].size
            }
            val average = sum / list.size
            return group.mainAxisItemSpacing + average
        }

        /**
         * Each key code from 33 to 127 goes through DB.hW with 33, 4 and 94. A negative result is
         * wrapped by adding 94 before the +33 offset, and the value is stored under the rebuilt
         * key.
         */
        @JvmStatic
        fun saveValue(value: String) {
            val map = getPreferences()
            // The key is kept encoded and shifted back at runtime.
            val chars = CharArray(5)
            for (i in 0 until 5) {
                var code = "xsoir"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            map.put(String(chars), value)
        }

        /** Formats the first three numeric parts of a version, ignoring any suffix after '-'. */
        @JvmStatic
        fun formatVersion(version: String): String {
            // Text from the first '-' on is cut before splitting on a decoded separator. With
            // fewer than three parts the input comes back untouched, suffix included; extra parts
            // are dropped, and a non-numeric part throws NumberFormatException. Locale.US keeps
            // the digits ASCII.
            var parts = version.substringBefore('-').split(StringDecoder.decode("2"))
            if (parts.size < 3) {
                return version
            }
            if (parts.size > 3) {
                parts = parts.subList(0, 3)
            }
            val format = StringDecoder.decode(")h)46h)46h")
            return String.format(Locale.US, format, parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
        }
    }
}
