/*
 * Answers offline-resource queries for pages and resources. It turns URLs into normalized forms or
 * prefixed keys, then checks the in-memory project maps, then the remote and local configs, and
 * reports a match as a ResourceInfo whose cache status comes from whether a local file or
 * directory exists. The lookup, listener, download, sync and callback entry points first call
 * abort(), so OfflineHolder must be initialized before they are used. They share OfflineHolder's
 * resourceManager, tagIndex, settings and backgroundScope. download walks a page project's
 * sub-list, triggers migration or a forced resolve, and reports each outcome to a ProgressListener
 * along with a tracking record. Smaller helpers read and write text files, hex-encode a digest,
 * parse download responses and build cache paths, while the instance side copies animated image
 * data into a byte resource and ignores load callbacks.
 */
package app.resource

import android.webkit.URLUtil
import androidx.appcompat.app.zM
import androidx.appcompat.widget.DB
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.lifecycle.ViewModel
import app.annotation.AutoUnwrap
import app.buffer.Buffers
import com.bumptech.glide.load.resource.bytes.BytesResource as ByteArrayResource
import app.download6.CacheDirs
import app.fragment.PrefsStore
import app.credentials.CredentialError
import app.download.model.DownloadResponse
import app.engine.LoadedResource
import app.util5.FileUtils
import app.camera.layout.MessageFormatter
import app.gif.AnimatedImage
import app.device.JsonUtil
import app.keys.KeyBuilder
import kotlin.Pair as Pair2
import app.load.LoadCallback
import app.activity.AppLog
import app.match.CharMatcher
import app.offline2.OfflineHolder
import app.offline2.ProgressForwarder
import app.offline2.ResourceCache
import app.offline.callback.DownloadState
import offlinesync.callback.ProgressCallback
import offlinesync.callback.ProgressListener
import app.resource2.ResourceStore
import app.archive.Log2
import app.archive.ResourceMigrator
import app.options.LoadOptions
import app.request.RequestInfo
import app.session.SessionInfo
import app.share.util2.ShareUtils as ShareUtils2
import app.text.StringDecoder
import app.share.util.ShareUtil
import app.transcode.BytesTranscoder
import app.url.UrlNormalizer
import app.util4.AppUtils
import com.bumptech.glide.load.engine.GlideException
import com.syradex.lib.offline_resource.model.CacheStatus
import com.syradex.lib.offline_resource.model.ResourceInfo
import com.syradex.lib.offline_resource.model.SSRConfigKt
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Instances act as a bytes transcoder and a load callback; all other behaviour lives in the
 * companion as static members callable from Java.
 */
class OfflineResources : BytesTranscoder, LoadCallback {

    companion object {

        @JvmField
        var enabled = true

        // Reverses the character shift applied to embedded strings.
        @Suppress("NOTHING_TO_INLINE")
        private inline fun decodeChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                // Only codes 33 to 127 are shifted; spaces, control characters and non-ASCII
                // characters pass through unchanged.
                if (c <= 127 && c >= 33) {
                    c -= 37
                    // Kotlin's % keeps the sign of the dividend, so a negative remainder is lifted
                    // by 94; e.g. code 33 gives 33-37=-4, then -4+94=90, then 90+33=123.
                    var m = c % 94
                    if (m < 0) {
                        m += 94
                    }
                    c = m + 33
                }
                chars[i] = c.toChar()
            }
            return chars
        }

        @JvmStatic
        fun writeFile(content: String?, filePath: String?) {
            // Does nothing when the path is null or empty or the content is null; FileWriter is
            // opened without append, so an existing file is overwritten.
            if (filePath != null && filePath.isNotEmpty() && content != null) {
                var fw: FileWriter? = null
                try {
                    fw = FileWriter(filePath)
                    fw.write(content)
                } catch (e: Exception) {
                    // Write failures are only logged, so callers get no signal that the file was
                    // not written.
                    AppLog.error(e)
                } finally {
                    // Runs whether writing succeeded or threw, and receives null when the
                    // FileWriter constructor itself failed.
                    zM.cN(fw)
                }
            }
        }

        /**
         * 使用默认构造函数创建实例。
         */
        @JvmStatic
        fun createInstance(clazz: Class<*>): ViewModel {
            // Needs a no-argument constructor; a missing one, an abstract class or an inaccessible
            // constructor surfaces as RuntimeException naming the class, while an exception thrown
            // inside the constructor or a failed cast to ViewModel propagates unwrapped.
            return try {
                clazz.getDeclaredConstructor()
                    .newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            }
        }

        @JvmStatic
        fun createDomException(e: CredentialError, msg: String?, prev: GetPublicKeyCredentialDomException): Exception {
            // The upcast to Any lets the runtime type test compile; a Create variant is returned
            // only when prev is one, otherwise a Get variant, both built from the same error and
            // message.
            return if ((prev as Any) is CreatePublicKeyCredentialDomException) CreatePublicKeyCredentialDomException(e, msg) else GetPublicKeyCredentialDomException(e, msg)
        }

        @JvmStatic
        fun abort() {
            // Returns silently once OfflineHolder reports initialized and throws
            // IllegalStateException otherwise, so every entry point that calls it requires
            // initialization first.
            if (OfflineHolder.initialized) {
                return
            }
            throw IllegalStateException(String(decodeChars("qywx gepp SjjpmriViwsyvgiGpmirx2mrmx,- jmvwx")))
        }

        @JvmStatic
        fun md5(content: String): String {
            // toByteArray encodes with UTF-8, so the digest covers the UTF-8 bytes of content.
            val bytes = content.toByteArray()
            // If the algorithm is unavailable the exception is swallowed and an empty string is
            // returned instead of a hash.
            return try {
                val md = MessageDigest.getInstance(String(decodeChars("QH9")))
                md.update(bytes)
                val digest = md.digest()
                val sb = StringBuilder()
                // Each byte is masked to 0..255 and written as lowercase hex with a leading zero
                // when needed, e.g. byte 0x0A gives "a", padded to "0a", so every byte adds
                // exactly two characters.
                for (b in digest) {
                    val hex = Integer.toHexString(b.toInt() and 0xFF)
                    if (hex.length == 1) {
                        sb.append('0')
                    }
                    sb.append(hex)
                }
                sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                // Ignore
                ""
            }
        }

        @JvmStatic
        fun getResourceInfo(url: String): ResourceInfo? {
            abort()
            // The key and the remote comparison both use normalized forms, so callers may pass the
            // raw URL.
            val normalizedUrl = UrlNormalizer.normalize(url)
            val manager = OfflineHolder.resourceManager
            val ssrProjects = manager.ssrProjectsByWeb
            // An empty map triggers a config load before the lookup.
            if (ssrProjects.isEmpty()) {
                manager.loadSsrConfig()
            }
            val project = ssrProjects[normalizedUrl]
            if (project != null) {
                val localPath = ShareUtils2.getFilesDirPath(SSRConfigKt.getFileName(project))
                // Any exception from the existence check counts as not cached rather than failing
                // the call.
                val isAvailable = try { File(localPath).exists() } catch (e: Exception) { false }
                return ResourceInfo(
                    project.id ?: "",
                    project.uTime,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    if (isAvailable) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                    0,
                    localPath
                )
            } else {
                // On a local miss the remote config is scanned, and the first project whose
                // normalized web URL equals the request is reported as PENDING_CACHE, with decoded
                // placeholder strings in the digest, URL and path fields.
                val remoteConfig = manager.loadRemoteSsrConfig()
                val remoteProjects = remoteConfig?.projects
                if (remoteProjects != null) {
                    for (proj in remoteProjects) {
                        val webUrl = proj.web
                        if (webUrl?.let { UrlNormalizer.normalize(it) } == normalizedUrl) {
                            return ResourceInfo(
                                proj.id ?: "",
                                proj.uTime,
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                CacheStatus.PENDING_CACHE,
                                0,
                                StringDecoder.decode("")
                            )
                        }
                    }
                }
                // Null means neither the local map nor the remote config knows the URL.
                return null
            }
        }

        @JvmStatic
        fun getCacheFile(url: String?): File? {
            // Null, empty and whitespace-only URLs yield null before any hashing.
            if (url == null || url.isBlank()) {
                return null
            }
            val md5Hash = md5(url)
            // The extension comes from toFileName and also selects the cache directory, so the
            // path is directory + hash + "." + extension.
            val extension = toFileName(url)
            val dirPath = CacheDirs.resolveCacheDir(extension)
            val filePath = dirPath + md5Hash + "." + extension
            // The file is returned only when the preference stored under the hash equals 2; the
            // default 0 and every other value give null, and the file's existence is not checked
            // here.
            return if (PrefsStore.getInt(md5Hash, 0) == 2) File(filePath) else null
        }

        @JvmStatic
        fun resolveResourceInfo(hmtmlPageUrl: String, resourceUrl: String): ResourceInfo? {
            abort()
            val cache = ResourceCache
            val normalizedPageUrl = UrlNormalizer.normalize(hmtmlPageUrl)
            val normalizedResourceUrl = UrlNormalizer.normalize(resourceUrl)
            val manager = OfflineHolder.resourceManager
            // First tier: the resource URL is itself a project of type 2, resolved to a single
            // file named from its fullMD5 and fullUrl; a project of any other type falls through
            // to the page lookup.
            val singleProject = manager.projectsByWeb[normalizedResourceUrl]
            if (singleProject != null && singleProject.type == 2) {
                val fileMd5 = singleProject.fullMD5 ?: ""
                val urlHash = singleProject.fullUrl ?: ""
                val localPath = ShareUtils2.getNumberedFilePath(2, FileUtils.appendSuffix(fileMd5, urlHash, false, false))
                // This tier checks the exact file, unlike the next one.
                val isAvailable = FileUtils.fileExists(localPath)
                return ResourceInfo(
                    singleProject.id ?: "",
                    singleProject.uTime,
                    singleProject.fullMD5 ?: "",
                    singleProject.fullUrl ?: "",
                    if (isAvailable) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                    singleProject.type,
                    localPath,
                    normalizedPageUrl
                )
            } else {
                // Second tier: the page URL is a project, and ResourceCache maps the resource to a
                // path relative to the project's directory.
                val resource = manager.projectsByWeb[normalizedPageUrl]
                if (resource != null) {
                    val relativePath = cache.resolvePath(resource.type, normalizedPageUrl, normalizedResourceUrl)
                    val localDir = ShareUtils2.getNumberedFilePath(resource.type, resource.fullMD5 ?: "")
                    // Status reflects whether the project directory exists, so CACHED does not by
                    // itself prove that fullPath exists.
                    val isAvailable = try { File(localDir).exists() } catch (e: Exception) { false }
                    val fullPath = localDir + relativePath
                    return ResourceInfo(
                        resource.id ?: "",
                        resource.uTime,
                        resource.fullMD5 ?: "",
                        resource.fullUrl ?: "",
                        if (isAvailable) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                        resource.type,
                        fullPath,
                        normalizedPageUrl,
                        0,
                        resource.extend?.isRedirect ?: 0,
                        resource.subType
                    )
                } else {
                    // Third tier: a remote project whose extend.web matches the page is reported
                    // as PENDING_CACHE with an empty local path.
                    val remoteConfig = manager.loadRemoteConfig()
                    val remoteProjects = remoteConfig?.projects?.toList()
                    if (remoteProjects != null) {
                        for (remoteProj in remoteProjects) {
                            val remoteWebUrl = remoteProj.extend?.web?.let { UrlNormalizer.normalize(it) }
                            if (remoteWebUrl == normalizedPageUrl) {
                                return ResourceInfo(
                                    remoteProj.id ?: "",
                                    remoteProj.uTime,
                                    remoteProj.fullMD5 ?: "",
                                    remoteProj.fullUrl ?: "",
                                    CacheStatus.PENDING_CACHE,
                                    remoteProj.type,
                                    "",
                                    normalizedPageUrl,
                                    0,
                                    remoteProj.extend?.isRedirect ?: 0,
                                    remoteProj.subType
                                )
                            }
                        }
                    }
                    // The prefix-rule fallback runs only when the page itself is the requested
                    // resource.
                    if (normalizedPageUrl == normalizedResourceUrl) {
                        val localProjects = manager.loadLocalConfig()?.projects?.toList()
                        if (localProjects != null) {
                            for (localProj in localProjects) {
                                // Only projects with webMatchRule 1 qualify; when extend.web is
                                // null, webBase is empty and every page URL passes the prefix
                                // test.
                                val isPrefixRule = localProj.extend?.webMatchRule == 1
                                val webBase = localProj.extend?.web?.let { UrlNormalizer.normalize(it) } ?: ""
                                if (isPrefixRule && normalizedPageUrl.startsWith(webBase)) {
                                    // suffix is whatever follows the base, e.g. a base of 10
                                    // characters and a page URL of 14 leaves the last 4, which
                                    // must then pass CharMatcher against the decoded character
                                    // set.
                                    val suffix = normalizedPageUrl.substring(webBase.length)
                                    if (CharMatcher.matchesAny(decodeChars("3"), suffix)) {
                                        val relativePath = cache.resolvePath(localProj.type, normalizedPageUrl, normalizedPageUrl)
                                        val fullPath = ShareUtils2.getNumberedFilePath(localProj.type, localProj.fullMD5 ?: "") + relativePath
                                        val isAvailable = try { File(fullPath).exists() } catch (e: Exception) { false }
                                        Log2.instance.i(
                                            "3f966",
                                            MessageFormatter.format("30de3169bf9", normalizedPageUrl, "15c0f05ac76", webBase)
                                        )
                                        // The first qualifying local project wins; unlike the
                                        // other tiers, the page field carries the matched base and
                                        // the ninth argument is 1 instead of 0.
                                        return ResourceInfo(
                                            localProj.id ?: "",
                                            localProj.uTime,
                                            localProj.fullMD5 ?: "",
                                            localProj.fullUrl ?: "",
                                            if (isAvailable) CacheStatus.CACHED else CacheStatus.NO_CACHE,
                                            localProj.type,
                                            fullPath,
                                            webBase,
                                            1,
                                            localProj.extend?.isRedirect ?: 0,
                                            localProj.subType
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Null when no tier matches, including when a prefix match fails the character
                    // check.
                    return null
                }
            }
        }

        @JvmStatic
        fun lookupInfo(hmtmlPageUrl: String, resourceUrl: String): ResourceInfo? {
            abort()
            // This prefix yields the same keys that updateListener and download build when
            // isLookupMode is true, and that addCallback uses; the search itself is delegated to
            // ResourceCache with the raw resourceUrl.
            val key = KeyBuilder.build(decodeChars("rc"), hmtmlPageUrl)
            return ResourceCache.findResource(key, resourceUrl)
        }

        @JvmStatic
        fun readFile(filePath: String?): String {
            // Null or empty paths, missing files and any exception all yield an empty string, the
            // last after logging.
            if (filePath != null && filePath.isNotEmpty()) {
                var fr: FileReader? = null
                try {
                    val file = File(filePath)
                    return if (file.exists()) {
                        fr = FileReader(filePath)
                        val lines = ArrayList<String>()
                        // forEachLine strips line terminators and the lines are joined without
                        // separators, so multi-line content comes back as one line.
                        fr.forEachLine { lines.add(it) }
                        val sb = StringBuilder()
                        for (line in lines) {
                            sb.append(line)
                        }
                        sb.toString()
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    AppLog.error(e)
                } finally {
                    // Runs after the return value is computed, and receives null when the file was
                    // missing or the FileReader could not be opened.
                    zM.cN(fr)
                }
            }
            return ""
        }

        @JvmStatic
        fun lookupInfoByPath(hmtmlPageUrl: String, resourceUrl: String): ResourceInfo? {
            abort()
            // Same as lookupInfo except for the key prefix, which matches the keys that
            // updateListener and download build when isLookupMode is false.
            val key = KeyBuilder.build(decodeChars("{c"), hmtmlPageUrl)
            return ResourceCache.findResource(key, resourceUrl)
        }

        @JvmStatic
        fun updateListener(hmtmlPageUrl: String, resourceUrl: String, isLookupMode: Boolean, isEnable: Boolean) {
            abort()
            // isLookupMode picks the key prefix of lookupInfo when true and of lookupInfoByPath
            // when false.
            val urlValue = if (isLookupMode) {
                KeyBuilder.build(decodeChars("rc"), hmtmlPageUrl)
            } else {
                KeyBuilder.build(decodeChars("{c"), hmtmlPageUrl)
            }
            val awcmEntry = OfflineHolder.tagIndex
            // Enabling adds resourceUrl to the set under the key, creating the set on first use;
            // adding a URL already present changes nothing.
            if (isEnable) {
                val cleanupSet = awcmEntry[urlValue]
                if (cleanupSet != null) {
                    cleanupSet.add(resourceUrl)
                } else {
                    val list = mutableSetOf<String>()
                    list.add(resourceUrl)
                    awcmEntry[urlValue] = list
                }
            } else {
                // Disabling only removes the URL; an unknown key is ignored and an emptied set
                // stays in tagIndex.
                val cleanupSet = awcmEntry[urlValue]
                if (cleanupSet != null) {
                    cleanupSet.remove(resourceUrl)
                }
            }
        }

        @JvmStatic
        fun download(isLookupMode: Boolean, hmtmlPageUrl: String, resourceUrl: String, isForce: Boolean, listener: ProgressListener) {
            abort()
            val manager = OfflineHolder.resourceManager
            // Both URLs become prefixed keys the same way, and here projectsByWeb is searched with
            // the page key rather than a normalized URL.
            val pageUrlKey = if (isLookupMode) {
                KeyBuilder.build(decodeChars("rc"), hmtmlPageUrl)
            } else {
                KeyBuilder.build(decodeChars("{c"), hmtmlPageUrl)
            }
            val resourceUrlKey = if (isLookupMode) {
                KeyBuilder.build(decodeChars("rc"), resourceUrl)
            } else {
                KeyBuilder.build(decodeChars("{c"), resourceUrl)
            }
            try {
                Log2.instance.i("3f966", "9c77d${pageUrlKey}ead8f${resourceUrlKey}8cf44332fd$isForce")
                val project = manager.projectsByWeb[pageUrlKey]
                // An unknown page project is reported as INVALID and recorded with its own error
                // code before returning.
                if (project == null) {
                    val message = StringDecoder.decode("mx mw rs xlmw tvsnigx>") + pageUrlKey
                    Log2.instance.w("3f966", message)
                    ShareUtil.saveParams(StringDecoder.decode("jpcviwsyvgicqivki"), arrayOf(
                        Pair2(StringDecoder.decode("xekcmh"), resourceUrlKey),
                        Pair2(StringDecoder.decode("x}ti"), StringDecoder.decode("6")),
                        Pair2(StringDecoder.decode("viwypx"), StringDecoder.decode("4")),
                        Pair2(StringDecoder.decode("ivvsvcgshi"), StringDecoder.decode("5446"))
                    ))
                    listener.onResult(DownloadState.INVALID.value(), message, resourceUrlKey)
                    return
                }
                var found = false
                // A child matches when its web URL starts with the resource key followed by one
                // decoded separator character; the comparison is case-sensitive.
                val cleaned = resourceUrlKey + String(decodeChars("'"))
                val subList = project.extend?.subList
                if (subList != null) {
                    for (childWebUrl in subList) {
                        // The found flag means only the first matching child is handled and later
                        // entries are skipped.
                        if (found || !childWebUrl.startsWith(cleaned, false)) {
                            continue
                        }
                        found = true
                        val childProject = manager.projectsByWeb[childWebUrl]
                        if (childProject != null) {
                            val migrateResources = ResourceStore.instance.getMigrateInfo(pageUrlKey)
                            // Migration runs unless the page's migrate map marks this child as
                            // done; a missing map or entry counts as not migrated.
                            val isMigrated = migrateResources?.migrateMap?.get(childWebUrl) == true
                            if (!isMigrated) {
                                // The child URL is split on a decoded separator and its second
                                // part is what the migrator receives.
                                val extractedUrl = childWebUrl.split(StringDecoder.decode("'")).getOrNull(1)
                                // With no second part a tracking record is saved and the method
                                // returns without calling the listener, so the caller receives no
                                // result for that request.
                                if (extractedUrl == null) {
                                    ShareUtil.saveParams(StringDecoder.decode("jpcviwsyvgicqivki"), arrayOf(
                                        Pair2(StringDecoder.decode("xekcmh"), childWebUrl),
                                        Pair2(StringDecoder.decode("x}ti"), StringDecoder.decode("6")),
                                        Pair2(StringDecoder.decode("viwypx"), StringDecoder.decode("4")),
                                        Pair2(StringDecoder.decode("ivvsvcgshi"), StringDecoder.decode("5444"))
                                    ))
                                    return
                                }
                                ResourceMigrator.instance.migrateIfNeeded(project, extractedUrl, childWebUrl, StringDecoder.decode("6"))
                            }
                            val message = StringDecoder.decode("mx mw gegli jsv wyf tvsnigx>") + childWebUrl
                            Log2.instance.w("3f966", message)
                            ShareUtil.saveParams(StringDecoder.decode("jpcviwsyvgicqivki"), arrayOf(
                                Pair2(StringDecoder.decode("xekcmh"), childWebUrl),
                                Pair2(StringDecoder.decode("x}ti"), StringDecoder.decode("6")),
                                Pair2(StringDecoder.decode("viwypx"), StringDecoder.decode("6"))
                            ))
                            // A known child is reported as DONE whether or not migration ran.
                            listener.onResult(DownloadState.DONE.value(), message, resourceUrlKey)
                            continue
                        }
                        // A missing child is resolved only when isForce is set, with a forwarder
                        // relaying progress to the listener; in both cases WAIT_DOWNLOAD is
                        // reported immediately after.
                        if (isForce) {
                            manager.resolveProject(childWebUrl, false, 7200L, ProgressForwarder(listener))
                        }
                        val message = StringDecoder.decode("mx mw rs xlmw wyf tvsnigx>") + childWebUrl
                        Log2.instance.w("3f966", message)
                        ShareUtil.saveParams(StringDecoder.decode("jpcviwsyvgicqivki"), arrayOf(
                            Pair2(StringDecoder.decode("xekcmh"), childWebUrl),
                            Pair2(StringDecoder.decode("x}ti"), StringDecoder.decode("6")),
                            Pair2(StringDecoder.decode("viwypx"), StringDecoder.decode("4")),
                            Pair2(StringDecoder.decode("ivvsvcgshi"), StringDecoder.decode("5448"))
                        ))
                        listener.onResult(DownloadState.WAIT_DOWNLOAD.value(), message, resourceUrlKey)
                    }
                }
                // No child matched the resource key, so the request is reported as INVALID.
                if (!found) {
                    val message = StringDecoder.decode("mx mw rsx gsrxemrw xlmw wyfTegoeki0 qemrMh>") + pageUrlKey +
                            StringDecoder.decode("0 wyfMh>") + resourceUrlKey
                    Log2.instance.w("3f966", message)
                    ShareUtil.saveParams(StringDecoder.decode("jpcviwsyvgicqivki"), arrayOf(
                        Pair2(StringDecoder.decode("xekcmh"), resourceUrlKey),
                        Pair2(StringDecoder.decode("x}ti"), StringDecoder.decode("6")),
                        Pair2(StringDecoder.decode("viwypx"), StringDecoder.decode("4")),
                        Pair2(StringDecoder.decode("ivvsvcgshi"), StringDecoder.decode("5449"))
                    ))
                    listener.onResult(DownloadState.INVALID.value(), message, resourceUrlKey)
                }
            } catch (e: Exception) {
                // Any exception in the steps above is logged, recorded with its message and
                // reported as INVALID, so the listener is also notified of unexpected failures.
                val message = StringDecoder.decode("psehWyfTegoeki0 ivvsv>") + e.message
                Log2.instance.e("3f966", message, e)
                ShareUtil.saveParams(StringDecoder.decode("jpcviwsyvgicqivki"), arrayOf(
                    Pair2(StringDecoder.decode("xekcmh"), resourceUrlKey),
                    Pair2(StringDecoder.decode("x}ti"), StringDecoder.decode("6")),
                    Pair2(StringDecoder.decode("viwypx"), StringDecoder.decode("4")),
                    Pair2(StringDecoder.decode("ivvsvcgshi"), StringDecoder.decode("544:")),
                    Pair2(StringDecoder.decode("ivvsvcqiwweki"), message)
                ))
                listener.onResult(DownloadState.INVALID.value(), message, resourceUrlKey)
            }
        }

        @JvmStatic
        fun startSync() {
            abort()
            // The sync is launched asynchronously and startSync returns at once; when
            // backgroundScope is null nothing is launched and no error is raised.
            OfflineHolder.backgroundScope?.launch {
                OfflineHolder.resourceManager.syncConfigs()
            }
        }

        @JvmStatic
        fun parseResource(responseText: String): DownloadResponse {
            // Text that starts and ends with the two decoded markers is parsed with Gson; a parse
            // error is logged with the text and the simple line format is tried instead, as it is
            // for all other text.
            if (responseText.startsWith(StringDecoder.decode("!")) && responseText.endsWith(StringDecoder.decode("#"), false)) {
                return try {
                    JsonUtil.gson.fromJson(responseText, DownloadResponse::class.java)
                } catch (e: Exception) {
                    val errorMsg = StringDecoder.decode("gsrzivx hs{rpsehcyvp ivvsv> ") + e.message +
                            StringDecoder.decode(" f} ") + responseText
                    AppUtils.logError(errorMsg, e)
                    parseSimple(responseText)
                }
            } else {
                return parseSimple(responseText)
            }
        }

        @JvmStatic
        fun parseSimple(strippedLine: String): DownloadResponse {
            // The first part is the URL and the second, when present, the md5 value; any further
            // parts are ignored.
            val lineParts = strippedLine.split(StringDecoder.decode("\""))
            val url = lineParts[0]
            val md5 = if (lineParts.size > 1) lineParts[1] else null
            // An invalid URL is only logged; the response is still built from it.
            if (!URLUtil.isValidUrl(url)) {
                val errorMsg = StringDecoder.decode("ivvsv hs{rpseh yvp hexe> ") + strippedLine
                AppUtils.logError(errorMsg, null)
            }
            return DownloadResponse(url, md5)
        }

        @JvmStatic
        fun addCallback(url: String, callback: ProgressCallback) {
            abort()
            // The callback is passed to removeListener on OfflineHolder.settings under the key
            // built with the lookup prefix for url.
            val finalizeEntry = KeyBuilder.build(decodeChars("rc"), url)
            val cleanupSource = OfflineHolder.settings
            cleanupSource.removeListener(finalizeEntry, callback)
        }

        // For objects annotated with AutoUnwrap, returns the value of their first primitive field.
        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        fun unwrapPrimitive(obj: Any?): Any? {
            if (obj != null) {
                // Only annotations on the object's class are checked; without AutoUnwrap, and for
                // null, the input is returned unchanged.
                for (annotation in obj.javaClass.annotations) {
                    if (annotation is AutoUnwrap) {
                        // Only fields declared on the class itself are searched, in reflection
                        // order; a class with no primitive field makes first throw
                        // NoSuchElementException.
                        val field = obj.javaClass.declaredFields.first { it.type.isPrimitive }
                        val declaredField = obj.javaClass.getDeclaredField(field.name)
                        // Access checks are disabled so private fields can be read, and the
                        // primitive value comes back boxed.
                        declaredField.isAccessible = true
                        return declaredField.get(obj)
                    }
                }
            }
            return obj
        }

        @JvmStatic
        fun toFileName(url: String): String {
            // Keeps the text before the first occurrence of one decoded delimiter, or the whole
            // URL when it does not occur.
            val dotEnvTemplate = url.substringBefore(StringDecoder.decode("C"))
            // From that, returns the part after the last occurrence of a second decoded delimiter,
            // falling back to the whole prefix when it does not occur.
            return dotEnvTemplate.substringAfterLast(StringDecoder.decode("2"), dotEnvTemplate)
        }
    }

    override fun transform(
        source: LoadedResource,
        options: LoadOptions
    ): LoadedResource {
        // The source must hold an AnimatedImage, otherwise the cast throws ClassCastException; a
        // read-only view is taken so the decoder buffer's own position and limit are left
        // untouched.
        val data = (source.get() as AnimatedImage).state.loader.decoder.getData().asReadOnlyBuffer()
        // The backing array is reused only when the buffer is writable, exposes an array, starts
        // at offset 0 and its limit spans the whole array; in every other case the bytes are
        // copied.
        val slice = if (!data.isReadOnly && data.hasArray()) {
            Buffers.ArraySlice(data.array(), data.arrayOffset(), data.limit())
        } else {
            null
        }
        val bArr = when {
            null != slice && 0 == slice.offset && slice.limit == slice.data.size -> data.array()
            else -> {
                // A further view is rewound to 0 and bulk-read into an array sized to its limit,
                // so bytes 0 up to the limit are copied whatever the earlier position was.
                data.asReadOnlyBuffer().let { rcResult ->
                    ByteArray(rcResult.limit()).also { newArray: ByteArray ->
                        rcResult.position(0) //确保每次都全量拷贝
                        rcResult[newArray]
                    }
                }
            }
        }
        // The bytes are wrapped in Glide's BytesResource, imported under the ByteArrayResource
        // alias.
        return ByteArrayResource(bArr)
    }

    override fun onResult(urlMd5: String?, u: String?) {
        //DO NOTING
    }

    // Decodes a hex string and XORs the bytes with the embedded key.
    fun hexXorDecode(encoded: String): String {
        val len = encoded.length
        // Odd length is rejected with IllegalArgumentException, and a non-hex pair makes toInt(16)
        // throw NumberFormatException.
        return if (len % 2 == 0) {
            val bytes = ByteArray(len / 2)
            var i = 0
            while (i < len) {
                // Each two-character pair becomes one byte, e.g. "0a" gives 10 and "ff" parses to
                // 255 and narrows to -1.
                bytes[i / 2] = encoded.substring(i, i + 2).toInt(16).toByte()
                i += 2
            }
            val key = String(decodeChars("Oi}Mrjsvqexmsr%%")).toByteArray()
            val result = ByteArray(bytes.size)
            for (j in bytes.indices) {
                // The key repeats cyclically: byte j is XORed with key[j % key.size], so input
                // longer than the key reuses it from the start.
                result[j] = (bytes[j].toInt() xor key[j % key.size].toInt()).toByte()
            }
            // The XORed bytes are turned back into text with UTF-8, Kotlin's default for
            // String(ByteArray).
            String(result)
        } else {
            throw IllegalArgumentException(String(decodeChars("Li| wxvmrk lew shh ryqfiv sj glevegxivw")))
        }
    }

    override fun onError(url: String?, request: RequestInfo?) {
        // DO NOTING
    }

    @Synchronized
    fun buildTime(): String {
        // Formats a fixed millisecond constant, so every call returns the same text.
        return FileUtils.formatDate(Date(1773772610872L))
    }

    @Synchronized
    fun newSession(): SessionInfo {
        // A new SessionInfo is created on each call; nothing is cached.
        return SessionInfo()
    }

    fun shortTag(): String {
        val cs = CharArray(3)
        for (i in 0 until 3) {
            // Each of the three characters is handled as in decodeChars, except that the remainder
            // comes from DB.hW called with 33, 4 and 94, and a negative result is lifted by 94.
            var c = "EXZ"[i].code
            if (c <= 127 && c >= 33) {
                var m = DB.hW(c, 33, 4, 94)
                if (m < 0) {
                    m += 94
                }
                c = m + 33
            }
            cs[i] = c.toChar()
        }
        return String(cs)
    }

    @Synchronized
    fun displayName(): String {
        // Returns a fixed decoded string, the same text on every call.
        return String(decodeChars("ErhvsmhXvegoiv 92;25"))
    }

    @Synchronized
    fun release() {
    }

    /**
     * Load failures are ignored; the error is neither logged nor rethrown.
     */
    override fun onLoadFailed(model: String?, error: GlideException?) {

    }
}
