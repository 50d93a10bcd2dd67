/*
 * Records a downloaded project in the local resource config and deletes files it no longer needs.
 * It first reports the save through ShareUtil. Then, under the resource manager's localLock, it
 * replaces any stored project with the same id and deletes the old package's files unless another
 * stored project shares its type and fullMD5. It also resets migrate info for type 6–7 main
 * packages and removes the leftover diff or archive file. Control then passes to flow.runSteps().
 */
package app.download5

import app.archive.Log2
import urls.UrlFiles
import app.offline2.OfflineHolder
import app.resource2.ResourceStore
import app.share.util2.ShareUtils.getNumberedFilePath
import app.share.util.ShareUtil
import app.strings.ReviewConfig
import app.util4.AppUtils
import app.util5.FileUtils
import com.syradex.lib.offline_resource.flow.ResourceFlow
import com.syradex.lib.offline_resource.model.MigrateInfo
import com.syradex.lib.offline_resource.model.Project
import com.syradex.lib.offline_resource.model.ResourceConfig
import com.syradex.lib.offline_resource.model.ResourceConfigKt.isMainPackage
import kotlin.concurrent.withLock

class ProjectSaveFlow(
    private val flow: ResourceFlow
) : ResourceFlow.Step {
    override suspend fun execute() {
        val al = flow.project
        val projectId = al.id ?: ""
        val diffUrl = al.diffUrl
        // True only when diffUrl is non-null and non-empty. This choice selects the reported path,
        // the source literal and the later diff cleanup.
        val appliedDiffPatch = diffUrl?.isNotEmpty() ?: false
        val projectPath = when {
            appliedDiffPatch -> al.diffUrl
            else -> al.fullUrl
        } ?: ""
        // True only for a non-null, non-empty decryptPwd; a null password counts as empty.
        val wasDecrypted = (al.decryptPwd?.isEmpty() ?: true).not()

        Log2.i("1faf04315", "6d2d01b31" + projectId)
        // decode the obfuscated literal
        val paramsName = String("jpcviwsyvgichs{rpsehcviwypx".map { c ->
            val code = c.code
            // Codes 33..127 are shifted by floorMod(code - 37, 94) + 33, which wraps inside
            // 33..126. For example, 37 gives 33 and 36 gives 93 + 33 = 126; other characters pass
            // through unchanged.
            if (code in 33..127) (Math.floorMod(code - 37, 94) + 33).toChar() else c
        }.toCharArray())
        // The builder lambda fills the saved params. The source entry is one of two literals
        // picked by appliedDiffPatch, and the last entry is a fixed literal.
        ShareUtil.saveParamsBuilt(paramsName) {
            it.put(ReviewConfig.decodeString("xekcmh"), projectId)
            it.put(ReviewConfig.decodeString("teki"), projectPath)
            it.put(
                ReviewConfig.decodeString("tekicjvsq"),
                ReviewConfig.decodeString(if (appliedDiffPatch) "texgl" else "jypp")
            )
            it.put(ReviewConfig.decodeString("x}ti"), AppUtils.getMessageForCode(al.type))
            it.put(ReviewConfig.decodeString("ivvsvcgshi"), ReviewConfig.decodeString("4"))
        }
        val manager = OfflineHolder.resourceManager
        // The config load, edit and save run under localLock, and so do the file deletions, so
        // other holders of this lock see either none of the update or all of it.
        manager.localLock.withLock {
            val config = manager.loadLocalConfig()
            if (config != null) {
                val projects = config.projects
                if (projects != null) {
                    // 查询旧项目,如有则移除
                    var preProject: Project? = null
                    // Removes only the first stored project whose id equals projectId and keeps it
                    // as preProject. The loop stops there, so any later duplicates stay in the
                    // list.
                    run {
                        val it = projects.iterator()
                        while (it.hasNext()) {
                            val project = it.next()
                            if (project.id == projectId) {
                                it.remove()
                                preProject = project
                                return@run
                            }
                        }
                    }
                    // Appended after the removal, so a re-saved id moves to the end of the list.
                    projects.add(al)
                    OfflineHolder.resourceManager.saveLocalConfig(config)
                    Log2.w("1faf04315", "2dbad63c7")
                    // The scan includes the project just added. If the new download has the same
                    // type and fullMD5 as the old one, the old files are kept.
                    preProject?.let { nonNullProject ->
                        var shouldDeleteOldPackage = false
                        config.projects?.run {
                            for (project in this) {
                                if (project.type == nonNullProject.type &&
                                    project.fullMD5 == nonNullProject.fullMD5
                                ) {
                                    shouldDeleteOldPackage = true
                                    break
                                }
                            }
                        }
                        // Reached only when no stored project matches the old package's type and
                        // fullMD5. Three paths are deleted: the numbered base path, that base plus
                        // a fixed suffix, and the base plus the old fullUrl's extension (or an
                        // empty-literal suffix when fullUrl is null).
                        if (!shouldDeleteOldPackage) {
                            val mainPathOrFullPath =
                                getNumberedFilePath(nonNullProject.type, nonNullProject.fullMD5.orEmpty())
                            FileUtils.deletePath(mainPathOrFullPath)
                            FileUtils.deletePath(mainPathOrFullPath + ReviewConfig.decodeString("2~mt"))
                            val fullUrl = nonNullProject.fullUrl
                            FileUtils.deletePath(
                                mainPathOrFullPath +
                                        if (fullUrl != null) {
                                            UrlFiles.extension(fullUrl)
                                        } else {
                                            ReviewConfig.decodeString("")
                                        }
                            )
                            Log2.i("1faf04315", "8f40a9b" + mainPathOrFullPath)
                        }
                    }
                    val type = al.type
                    // Only type 6 or 7 main packages that have a customId get a new MigrateInfo
                    // with an empty map stored under that id.
                    if (type in 6..7 && isMainPackage(al)) {
                        val customId = al.extend?.customId
                        if (customId != null) {
                            ResourceStore.instance.saveMigrateInfo(customId, MigrateInfo(mutableMapOf()))
                        }
                    }
                    // At most one cleanup runs. A patched download removes the diff file named by
                    // diffMD5. Otherwise, a download with a decrypt password removes the fullMD5
                    // path plus a suffix plus the fullUrl extension.
                    if (appliedDiffPatch) {
                        val outDiffPath = getNumberedFilePath(al.type, al.diffMD5.orEmpty())
                        FileUtils.deletePath(outDiffPath)
                        Log2.i("1faf04315", "db3b1a" + outDiffPath)
                    } else if (wasDecrypted) {
                        val zipPath =
                            getNumberedFilePath(al.type, al.fullMD5.orEmpty()) + ReviewConfig.decodeString("cxqt")
                        FileUtils.deletePath(
                            zipPath +
                                    (al.fullUrl?.run { UrlFiles.extension(this) }
                                        ?: ReviewConfig.decodeString(""))
                        )
                        Log2.i("1faf04315", "51af315a" + zipPath)
                    }
                }
            } else {
                // No config exists yet, so a new one holding just this project is saved, with no
                // old-package or leftover-file cleanup.
                Log2.w("1faf04315", "b7a6f7d")
                manager.saveLocalConfig(ResourceConfig(projects = mutableListOf(al)))
            }
        }
        // Called after the lock block exits, whichever branch ran.
        flow.runSteps()
    }
}
