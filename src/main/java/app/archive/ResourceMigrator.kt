/*
 * Copies an earlier offline project's files into the directory of a newer project and records that
 * the copy was done. Both entry points derive a target path from the project's type and full MD5.
 * They load the migration flags stored in ResourceStore and skip work that is already flagged.
 * After copying they set the flag, save it back and report the outcome through
 * ShareUtil.saveParams. A missing MD5 or a missing source project is reported with a code and ends
 * the call without throwing.
 */
package app.archive

import com.syradex.lib.offline_resource.model.MigrateInfo
import com.syradex.lib.offline_resource.model.Project
import app.offline2.OfflineHolder
import app.share.util2.ShareUtils.getFileForType
import app.share.util2.ShareUtils.getNumberedFilePath
import app.resource2.ResourceStore
import app.share.util.ShareUtil
import app.strings.ReviewConfig
import app.util5.FileUtils
import java.io.File

/**
 * 离线资源迁移
 */
object ResourceMigrator {
    /**
     * 迁移旧项目资源
     * 步骤:
     *  1. 清理目标目录下的旧文件
     *  2. 复制旧项目文件到目标目录
     */
    @JvmStatic
    fun migrate(newProject: Project, bizId: String) {
        val newFileKey = newProject.fullMD5
        val customResKey = newProject.extend?.customId ?: ""
        // A null or empty fullMD5 gives no target path, so the call reports a failure code and
        // stops before touching the disk.
        if (newFileKey.isNullOrEmpty()) {
            ShareUtil.saveParams(ReviewConfig.decodeString("jpcviwsyvgicqivki"), arrayOf(
                Pair(ReviewConfig.decodeString("xekcmh"), customResKey),
                Pair(ReviewConfig.decodeString("x}ti"), bizId),
                Pair(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("4")),
                Pair(ReviewConfig.decodeString("ivvsvcgshi"), ReviewConfig.decodeString("5447"))
            ))
            return
        }
        val finalDirFullPath = getNumberedFilePath(newProject.type, newFileKey)
        val migrateInfo = ResourceStore.instance.getMigrateInfo(customResKey)
        // A missing record yields a fresh empty map; otherwise the stored map is cast, updated in
        // place and saved again.
        val migrateMap = migrateInfo?.migrateMap as MutableMap<String, Boolean>? ?: mutableMapOf()
        // 清理目标目录下的旧文件, 已迁移则不再处理
        File(finalDirFullPath).listFiles()?.firstOrNull {
            // Only the first entry whose name equals the two decoded parts joined together is
            // considered; if the directory is missing, listFiles returns null and this step is
            // skipped.
            it.name == "${ReviewConfig.decodeString("gsgsw6h1nw")}${ReviewConfig.decodeString("2nw")}"
        }?.let {
            // An existing file that is flagged as migrated ends the method here; an unflagged file
            // is deleted so that the copy below replaces it.
            if (migrateMap[ReviewConfig.decodeString("444444")] == true) {
                Log2.i("d861b945bf", "0a2cba52f" + customResKey + "aa61e9")
                return
            }
            FileUtils.deleteFile(it)
        }
        // The old project is looked up under the same decoded key that holds the flag, and its
        // absence is reported with a different code from the missing MD5 case.
        val oldProject = OfflineHolder.resourceManager.getProjectsByWeb()[ReviewConfig.decodeString("444444")]
        if (oldProject == null) {
            Log2.w("d861b945bf", "816a110")
            ShareUtil.saveParams(ReviewConfig.decodeString("jpcviwsyvgicqivki"), arrayOf(
                Pair(ReviewConfig.decodeString("xekcmh"), customResKey),
                Pair(ReviewConfig.decodeString("x}ti"), bizId),
                Pair(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("4")),
                Pair(ReviewConfig.decodeString("ivvsvcgshi"), ReviewConfig.decodeString("5448"))
            ))
            return
        }
        // 在旧项目目录中查找对应文件并复制到目标目录
        getFileForType(oldProject.type).listFiles()?.forEach {
            // Only the first matching entry is copied, and the method returns right after
            // recording success; if no entry matches, the method ends without saving or reporting
            // anything.
            if (it.name == (".js" + oldProject.fullMD5)) {
                val dest = "$finalDirFullPath${File.separator}"
                    .plus(ReviewConfig.decodeString("gsgsw6h1nw")).plus(ReviewConfig.decodeString("2nw"))
                val source = FileUtils.getFileByPath(it.absolutePath)
                val target = FileUtils.getFileByPath(dest)
                if (source != null) {
                    if (source.isDirectory) {
                        FileUtils.copyDir(source, target)
                    } else {
                        FileUtils.copyFile(source, target)
                    }
                }
                migrateMap[ReviewConfig.decodeString("444444")] = true
                ResourceStore.instance.saveMigrateInfo(customResKey, MigrateInfo(migrateMap))
                ShareUtil.saveParams(ReviewConfig.decodeString("jpcviwsyvgicqivki"), arrayOf(
                    Pair(ReviewConfig.decodeString("x}ti"), bizId),
                    Pair(ReviewConfig.decodeString("xekcmh"), customResKey),
                    Pair(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("5"))
                ))
                return
            }
        }
    }

    /**
     * 目标文件不存在, 或存在但未记录迁移时, 迁移指定项目的资源
     */
    @JvmStatic
    fun migrateIfNeeded(
            date: Project,
            zipKey: String,
            customResKey: String,
            bizId: String
    ) {
        val newFileKey = date.fullMD5
        if (newFileKey.isNullOrEmpty()) {
            ShareUtil.saveParams(ReviewConfig.decodeString("jpcviwsyvgicqivki"), arrayOf(
                Pair(ReviewConfig.decodeString("xekcmh"), customResKey),
                Pair(ReviewConfig.decodeString("x}ti"), bizId),
                Pair(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("4")),
                Pair(ReviewConfig.decodeString("ivvsvcgshi"), ReviewConfig.decodeString("5447"))
            ))
            return
        }
        // resDirPath adds a fixed subfolder to the project's numbered path, and the zipKey entry
        // inside it decides whether migration runs.
        val resDirPath = getNumberedFilePath(date.type, newFileKey) + "${File.separator}" + "ewwixw"
        val finalDirFullPath = resDirPath + "${File.separator}" + zipKey
        val customResKey2 = date.extend?.customId ?: ReviewConfig.decodeString("")
        val migrateInfo = ResourceStore.instance.getMigrateInfo(customResKey2)
        val migrateMap = migrateInfo?.migrateMap as MutableMap<String, Boolean>? ?: mutableMapOf()
        // 目标文件已存在
        if (FileUtils.fileExists(finalDirFullPath)) {
            // 迁移信息未记录
            if (migrateMap[customResKey] != true) {
                // 直接删除并迁移
                FileUtils.deletePath(finalDirFullPath)
                migrateOne(customResKey2, customResKey, resDirPath, bizId, migrateMap)
            }
        } else {
            // 目标文件不存在
            migrateOne(customResKey2, customResKey, resDirPath, bizId, migrateMap)
        }

    }

    // 将指定项目的资源复制到目标目录
    fun migrateOne(
            customResKey2: String,
            customResKey: String,
            finalDirFullPath: String,
            bizId: String,
            migrateMap: MutableMap<String, Boolean>
    ) {
        // customResKey picks the source project and its flag inside the map, while customResKey2
        // names the stored record that holds the map, so one record can hold flags for several
        // sources.
        val bizResource = OfflineHolder.resourceManager.getProjectsByWeb()[customResKey]
        bizResource?.also {
            val source = FileUtils.getFileByPath(getNumberedFilePath(bizResource.type, bizResource.fullMD5 ?: ""))
            val target = FileUtils.getFileByPath(finalDirFullPath)
            if (source != null) {
                if (source.isDirectory) {
                    FileUtils.copyDir(source, target)
                } else {
                    FileUtils.copyFile(source, target)
                }
            }
            migrateMap[customResKey] = true
            ResourceStore.instance.saveMigrateInfo(customResKey2, MigrateInfo(migrateMap))
            ShareUtil.saveParams(ReviewConfig.decodeString("jpcviwsyvgicqivki"), arrayOf(
                Pair(ReviewConfig.decodeString("x}ti"), bizId),
                Pair(ReviewConfig.decodeString("xekcmh"), customResKey),
                Pair(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("5"))
            ))
        } ?: let {
            // This runs only when no project matches customResKey, because also returns the
            // non-null project otherwise; it reports the same code that migrate uses for a missing
            // old project.
            Log2.w("d861b945bf", "ebcdd70b" + customResKey + "99d81")
            ShareUtil.saveParams(ReviewConfig.decodeString("jpcviwsyvgicqivki"), arrayOf(
                Pair(ReviewConfig.decodeString("xekcmh"), customResKey),
                Pair(ReviewConfig.decodeString("x}ti"), bizId),
                Pair(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("4")),
                Pair(ReviewConfig.decodeString("ivvsvcgshi"), ReviewConfig.decodeString("5448"))
            ))
        }
    }
}
