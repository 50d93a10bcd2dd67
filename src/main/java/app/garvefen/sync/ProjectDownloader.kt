/*
 * Removes locally cached offline projects for a list of ids and reports the result through an
 * optional callback. For each id it reloads the local config, finds the project, records an event,
 * then removes the project and deletes its files. The files are kept when another entry still
 * shares the project's type and full MD5. The first failure calls onError and stops the loop.
 */
package app.garvefen.sync

import app.archive.Log2
import app.offline2.OfflineHolder
import app.share.util2.ShareUtils
import app.strings.StringDecoder
import app.share.util.ShareUtil
import urls.UrlFiles
import app.util5.FileUtils
import offlinesync.callback.DoneCallback

class ProjectDownloader(
    private val ids: List<String>,
    private val callback: DoneCallback?,
    private val tag: String,
) : SyncTask {
    override suspend fun execute() {
        Log2.i("a0551e", "1118f30b3ac$ids")
        for (id in ids) {
            // 查找本地项目
            val config = OfflineHolder.resourceManager.loadLocalConfig()
            val project = config?.projects?.find { it.id == id || it.extend?.customId == id }

            if (project != null) {
                // 还原事件名：33..127 范围内的字符减 37 后按 94 取模再加 33
                val eventNameChars = CharArray(18)
                for (i in 0 until 18) {
                    var c = "jpcviwsyvgichipixi"[i].code
                    // Only codes from 33 to 127 are changed, and any other character is copied as
                    // it is. Example: code 33 becomes -4, and in Kotlin its remainder by 94 stays
                    // -4. Adding 94 gives 90, so the result is 123.
                    if (c <= 127 && c >= 33) {
                        c -= 37
                        var shifted = c % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        c = shifted + 33
                    }
                    eventNameChars[i] = c.toChar()
                }
                ShareUtil.saveParamsBuilt(String(eventNameChars)) {
                    it.put(StringDecoder.getString("xekcmh"), id)
                    it.put(StringDecoder.getString("viwypx"), project.fullMD5 ?: StringDecoder.getString(""))
                    it.put(StringDecoder.getString("tekicjvsq"), tag)
                    it.put(StringDecoder.getString("wyfx}ti"), project.subType.toString())
                }

                val result = runCatching {
                    // 删除本地缓存
                    OfflineHolder.resourceManager.removeLocalProject(project)
                    // 再次查找项目（删除后本地可能已无）
                    val localConfig = OfflineHolder.resourceManager.loadLocalConfig()
                    val projectAfterDelete = localConfig?.projects?.find {
                        it.type == project.type && it.fullMD5 == project.fullMD5
                    }
                    // Another entry with the same type and MD5 still uses these files, so they are
                    // kept. return@runCatching leaves only this block, which counts as success,
                    // and the loop goes on to the next id.
                    if (projectAfterDelete != null) {
                        Log2.i(
                            "a0551e",
                            "298136f94${project.fullMD5}d5925d39a51${project.type}"
                        )
                        return@runCatching
                    }

                    // All three deleted paths come from this prefix. The last one adds the
                    // extension of fullUrl when fullUrl is present.
                    val prefix = ShareUtils.getNumberedFilePath(
                        project.type,
                        (project.fullMD5 ?: "")
                    )
                    FileUtils.deletePath(prefix)
                    FileUtils.deletePath(prefix + StringDecoder.getString("2~mt"))
                    FileUtils.deletePath(prefix + (project.fullUrl?.let { UrlFiles.extension(it) } ?: StringDecoder.getString("")))

                    Log2.i(
                        "a0551e",
                        "8f40a9b${prefix}"
                    )
                }
                if (result.isFailure) {
                    // This cannot be null because isFailure holds, so the !! below does not throw.
                    val ex = result.exceptionOrNull()
                    Log2.e(
                        "a0551e",
                        "f3bab23b0e8${ex?.message}",
                        ex!!
                    )
                    ShareUtil.saveParamsBuilt(StringDecoder.getString("jpcviwsyvgichipixi")) {
                        it.put(StringDecoder.getString("xekcmh"), id)
                        it.put(StringDecoder.getString("viwypx"), project.fullMD5 ?: StringDecoder.getString(""))
                        it.put(StringDecoder.getString("ivvsvcqiwweki"), ex?.message.toString())
                        it.put(StringDecoder.getString("tekicjvsq"), tag)
                        it.put(StringDecoder.getString("wyfx}ti"), project.subType.toString())
                    }
                    callback?.onError()
                    // Returning here skips the remaining ids and the onDone call.
                    return
                }
            } else {
                Log2.w("a0551e", "a98381f9663$id")
            }
        }
        // Reached only when no id failed, including when ids is empty or no project matched.
        callback?.onDone()
    }
}
