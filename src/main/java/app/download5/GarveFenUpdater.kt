/*
 * Post-processes one project's downloaded resource package inside a ResourceFlow step. execute
 * reads the project from flow and locates the local file. A password-protected full package is
 * first decrypted through extractResource, and the result is checked against the expected MD5. A
 * diff package is then merged with the cached old full package, and the merged file is checked as
 * well. A file that passes is unpacked through installResource when it is a .zip not exempted by
 * noUnzip, and flow.runSteps then continues; otherwise the step calls flow.reportError or, for
 * merge problems, strips the diff data and relaunches a sync through resetProjectAndPost. Outcomes
 * are recorded with ShareUtil.saveParamsBuilt using the project id, URL, type name and subtype.
 */
package app.download5

import app.archive.ArchiveExtractor
import app.archive.Log2
import binding.CardBinding
import urls.UrlFiles
import com.syradex.lib.offline_resource.flow.ResourceFlow
import com.syradex.lib.offline_resource.model.Project
import com.melvinor.patch.PatchUtils
import digest.FileDigest
import app.util5.FileUtils
import hash.toHexDigest
import app.offline2.OfflineHolder
import paths.StringUtils
import offlinesync.callback.ProgressInfo
import app.report.ReportKeys
import app.share.util.ShareUtil
import app.share.util2.ShareUtils
import app.strings.ReviewConfig
import app.garvefen.sync.ProjectSyncLauncher
import app.garvefen.sync.ResourceSyncTask
import text.MessageBuilder
import app.util4.AppUtils
import java.io.File

/**
 * 资源下载包后处理流水线
 * 对已下载完成的资源包执行：带密码全量包解密 -> MD5 校验 -> 差分包合并 -> 合并后全量 MD5 校验 -> 解压 -> 结果上报
 */
class GarveFenUpdater(@JvmField val flow: ResourceFlow): ResourceFlow.Step {
    /**
     * Each path through this method ends in one of four ways: flow.runSteps, flow.reportError
     * (directly or inside a helper that returned false), a resync launched by resetProjectAndPost,
     * or a plain return after a helper has already reported the failure.
     */
    override suspend fun execute() {
        //当前流水线处理的工程对象，含工程 ID、各类型 MD5、下载地址、解压密码等信息
        val project = flow.project
        // 工程 ID，缺失时置为空串便于后续拼接
        val projectId = project.id ?: ""
        //是否走差分路径：diffUrl 存在说明有差分包，合并后需重新校验 MD5
        val diff = project.diffUrl.isNullOrEmpty().not()
        //预期 MD5：差分路径使用差分包 MD5；全量路径使用全量包 MD5
        val expectMD5 = (if (diff) project.diffMD5 else project.fullMD5) ?: ""
        //预期下载地址：差分路径使用差分包 URL；全量路径使用全量包 URL
        val expectUrl = (if (diff) project.diffUrl else project.fullUrl) ?: ""
        //工程类型，用于定位资源存储路径
        val code = project.type
        //工程类型名称，用于上报
        val typeName = AppUtils.getMessageForCode(code)
        //工程业务小类，仅用于上报
        val subType = project.subType.toString() // 类型
        //解密密码，非空时下载的全量包需要先解密
        val pwd = project.decryptPwd ?: ""
        Log2.instance.i(TAG, "6d2d01b31$projectId")
        // 上报进度：开始处理文件，进度置为 0.99
        flow.listener?.onProgress(flow.project, ProgressInfo.PARSING, 0.99f)
        //下载后的本地文件名
        val localName = FileUtils.appendSuffix(expectMD5, expectUrl, diff, pwd.isNotEmpty())
        //本地下载文件路径，带密码的全量包解密后指向解密产物
        var fileName = ShareUtils.getNumberedFilePath(code, localName)
        // A missing download ends the step with a FlowException that carries the project id and
        // the path. In this case nothing is deleted and nothing is recorded through ShareUtil.
        if (!FileUtils.fileExists(fileName)) {
            val msg = MessageBuilder.build("sjjpmri1viwsyvgi>TevwiViwsyvgiJps{0 tvsnigxMh>",
                StringBuilder(), projectId, "0 jmpi mw rsx i|mwxw0 ", fileName)
            flow.reportError(ResourceFlow.FlowException(msg))
            return
        }
        //解密前的下载文件，MD5 校验失败时一并删除
        var sourcePath = ReviewConfig.decodeString("")
        // Only full packages with a non-empty password are decrypted. A diff package is never
        // decrypted here even if decryptPwd is set; for example, with diff=true and pwd non-empty,
        // this block is skipped.
        if (!diff && pwd.isNotEmpty()){//全量包（带密码）：需要先解密再走后续流程
            // 解密产物路径
            val decryptedPath = ShareUtils.getNumberedFilePath(code, expectMD5 + UrlFiles.extension(expectUrl))
            // 将下载文件解密到 decryptedPath
            val decrypted = extractResource(fileName, decryptedPath, pwd, projectId, expectUrl, typeName,
                ReviewConfig.decodeString("jypp"), subType)
            if (!decrypted) {//解密失败，删除下载文件并直接返回
                FileUtils.deletePath(fileName)
                return
            }
            // After a successful decryption the download path moves to sourcePath so that the
            // MD5-failure branch can delete it too. fileName now names the decrypted output, so
            // the digest below and any later extraction use the decrypted content.
            sourcePath = fileName
            fileName = decryptedPath
        }
        // 计算实际内容 MD5 并与预期对比
        val actualMD5 = FileDigest.digest(File(fileName)).toHexDigest()
        // The check is exact string equality, so the letter case produced by toHexDigest must
        // match the stored MD5.
        if (actualMD5 == expectMD5) {// MD5 校验通过，按差分/全量路径分别处理后续动作
            if (diff) {
                //合并需要旧全量包，从资源管理器配置中取出工程列表
                val projects = OfflineHolder.resourceManager.loadLocalConfig()?.projects
                // 合并后生成的全量包路径，为 null 表示无法合并或合并失败
                val newZipPath = if (!projects.isNullOrEmpty()) {
                    val typeFromCon = AppUtils.getMessageForCode(project.type)
                    val pidInList = project.id ?: ""
                    // Any exception thrown during lookup, patching or event recording is caught
                    // here. It goes to getOrElse, which yields null exactly like a non-zero patch
                    // result.
                    runCatching {
                        //取列表中第一个同 ID 工程，按其全量信息定位旧包；未找到时路径为空串
                        val cachedProject = projects.firstOrNull { it.id == pidInList }
                        //旧包（已存在的全量包）路径
                        val oldZipPath = if (cachedProject != null) {
                            ShareUtils.getNumberedFilePath(
                                cachedProject.type,
                                (cachedProject.fullMD5 ?: "") + UrlFiles.extension(cachedProject.fullUrl ?: "")
                            )
                        } else {
                            ""
                        }
                        // When no cached project has this id, oldZipPath is an empty string.
                        // File("").exists() is false, so that case takes the same warning path as
                        // a missing file. A thrown exception is also treated as a missing file.
                        val oldZipExists = try {
                            File(oldZipPath).exists()
                        } catch (e: Exception) {
                            false
                        }
                        if (!oldZipExists) {// 旧包不存在无法合并，记录警告并走失败分支
                            Log2.instance.w(TAG, "544d115" + oldZipPath + "51e5013a")
                            return@runCatching null
                        }
                        // 合并生成的新全量包路径
                        val mergedZipPath = ShareUtils.getNumberedFilePath(project.type,
                            (project.fullMD5 ?: "") + UrlFiles.extension(project.fullUrl ?: ""))
                        // 差分补丁路径
                        val patchZipPath = ShareUtils.getNumberedFilePath(project.type, project.diffMD5 ?: "")
                        //调用 PatchUtils 合并差分补丁，返回 0 表示成功
                        val patchResult = PatchUtils.INSTANCE.jct(oldZipPath, mergedZipPath, patchZipPath)
                        if (patchResult == 0) {
                            ShareUtil.saveParamsBuilt(decodeShifted("jpcviwsyvgictexglcviwypx")
                            ) {
                                it.put(ReviewConfig.decodeString("xekcmh"), pidInList)
                                it.put(ReviewConfig.decodeString("teki"), expectUrl)
                                it.put(ReviewConfig.decodeString("x}ti"), typeFromCon)
                                it.put(ReviewConfig.decodeString("wyfx}ti"), subType)
                            }
                            // The lambda's value becomes newZipPath, so only this line hands a
                            // merged file to the checks that follow.
                            mergedZipPath
                        } else {
                            //合并失败，上报合并错误码
                            ShareUtil.saveParamsBuilt(decodeShifted("jpcviwsyvgictexglcviwypx")
                            ) {
                                it.put(ReviewConfig.decodeString("xekcmh"), pidInList)
                                it.put(ReviewConfig.decodeString("teki"), expectUrl)
                                it.put(ReviewConfig.decodeString("x}ti"), typeFromCon)
                                it.put(ReviewConfig.decodeString("wyfx}ti"), subType)
                                it.put(ReviewConfig.decodeString("ivvsvcgshi"), patchResult.toString())
                            }
                            null
                        }
                    }.getOrElse { e ->
                        //合并阶段抛异常：上报异常事件
                        ShareUtil.saveParamsBuilt(decodeShifted("jpcviwsyvgictexglcviwypx")
                        ) {
                            it.put(ReviewConfig.decodeString("xekcmh"), pidInList)
                            it.put(ReviewConfig.decodeString("teki"), expectUrl)
                            it.put(ReviewConfig.decodeString("x}ti"), typeFromCon)
                            it.put(ReviewConfig.decodeString("wyfx}ti"), subType)
                        }
                        Log2.instance.e(TAG, "a8527c5ff" + e.message, e)
                        null
                    }
                } else {
                    Log2.instance.w(TAG, "5c9921")
                    null
                }
                if (newZipPath != null) {// 合并生成了新 zip，继续对合并产物做 MD5 校验
                    // MD5 校验合并后的新 zip
                    val newZipMD5 = FileDigest.digest(File(newZipPath)).toHexDigest()
                    // Comparing a possibly null fullMD5 with != means a null fullMD5 never equals
                    // the digest. Such a project therefore always goes to the reset branch.
                    if (project.fullMD5 != newZipMD5) {
                        ShareUtil.saveParamsBuilt(decodeShifted("jpcviwsyvgictexglcxscjypp")
                        ) {
                            it.put(ReviewConfig.decodeString("xekcmh"), projectId)
                            it.put(ReviewConfig.decodeString("teki"), expectUrl)
                            it.put(ReviewConfig.decodeString("x}ti"), typeName)
                            it.put(ReviewConfig.decodeString("wyfx}ti"), subType)
                            it.put(
                                ReviewConfig.decodeString("ivvsvcgshi"),
                                ReviewConfig.decodeString("54448")
                            )
                        }
                        // 全量 MD5 不匹配：丢弃差分信息，重新提交工程同步
                        resetProjectAndPost(project)
                    } else {
                        // 合并后 MD5 校验通过，判断是否需要解压：8000-8999 类型且标记 noUnzip 时跳过解压
                        val hasZip = UrlFiles.extension(project.fullUrl ?: "") == ".zip"
                        // Extraction is skipped only when noUnzip equals 1 and the type code lies
                        // in 8000..8999. For example, type 8500 with noUnzip=1 skips extraction,
                        // while type 7000 with noUnzip=1 still extracts a .zip.
                        val noUnzip = project.extend?.noUnzip == 1 && code in 8000..8999
                        if (!hasZip || noUnzip) {//无需解压：直接进入下一步
                            flow.runSteps()
                        } else {
                            // 解压合并后的 zip，成功后进入下一步
                            if (installResource(true, newZipPath, projectId, expectUrl, typeName, subType)) {
                                flow.runSteps()
                            }
                        }
                    }
                } else {
                    //无法合并或合并失败：上报并重置工程
                    ShareUtil.saveParamsBuilt(decodeShifted("jpcviwsyvgictexglcxscjypp")
                    ) {
                        it.put(ReviewConfig.decodeString("xekcmh"), projectId)
                        it.put(ReviewConfig.decodeString("teki"), expectUrl)
                        it.put(ReviewConfig.decodeString("x}ti"), typeName)
                        it.put(ReviewConfig.decodeString("wyfx}ti"), subType)
                        it.put(
                            ReviewConfig.decodeString("ivvsvcgshi"),
                            ReviewConfig.decodeString("54449")
                        )
                    }
                    // This branch covers four cases: no local config, no old package on disk, a
                    // non-zero patch result, and an exception during merging. Each case first
                    // records its own event inside the merge block, then this fixed error value.
                    // That value differs from the one in the merged-MD5 mismatch branch.
                    resetProjectAndPost(project)
                }
            } else {// 全量包：判断是否需要解压（类型为 zip 且未被 noUnzip 标记跳过）
                // This repeats the extraction rule of the diff branch, so the two copies must be
                // changed together.
                val hasZip = UrlFiles.extension(project.fullUrl ?: "") == ".zip"
                val noUnzip = project.extend?.noUnzip == 1 && code in 8000..8999
                if (!hasZip || noUnzip) {
                    flow.runSteps()
                } else {
                    // fileName is the decrypted file when a password was set, and the raw download
                    // otherwise.
                    if (installResource(false, fileName, projectId, expectUrl, typeName, subType)) {
                        flow.runSteps()
                    }
                }
            }

        } else {
            // The failure message includes both the expected and the actual digest.
            val msg = MessageBuilder.build("sjjpmri1viwsyvgi>TevwiViwsyvgiJps{0 jmpi mw heqekih0 gsvvigxQh9>",
                StringBuilder(), expectMD5, "0 fyx mx mw ", actualMD5)
            ShareUtil.saveParamsBuilt(ReviewConfig.decodeString("jpcviwsyvgichs{rpsehcviwypx")
            ) {
                it.put(ReviewConfig.decodeString("xekcmh"), projectId)
                it.put(ReviewConfig.decodeString("teki"), expectUrl)
                it.put(ReviewConfig.decodeString("x}ti"), typeName)
                it.put(ReviewConfig.decodeString("wyfx}ti"), subType)
                it.put(ReviewConfig.decodeString("tekicjvsq"),if (diff) ReviewConfig.decodeString("texgl") else ReviewConfig.decodeString("jypp"))
                // The key for msg is whatever putThenKey returns after it receives this same map
                // along with the other arguments.
                it.put(ReportKeys.putThenKey("54447", it, ReviewConfig.decodeString("ivvsvcgshi"), "ivvsvcqiwweki"), msg)
            }
            // sourcePath names a real file only when the decryption branch ran. fileName is always
            // the file that failed the check. Both deletions happen before the flow is failed.
            FileUtils.deletePath(sourcePath)
            FileUtils.deletePath(fileName)
            flow.reportError(ResourceFlow.FlowException(msg))
        }
    }

    /**
     * This method decrypts srcPath into destPath with pwd through CardBinding.decryptFile and
     * returns true when no exception is thrown. On failure it records two events with identical
     * fields, calls flow.reportError and returns false. Callers must therefore stop on false,
     * because the flow has already been failed.
     */
    suspend fun extractResource(srcPath:String, destPath:String, pwd:String,
                                projectId:String, expectUrl:String, projectName:String,
                                md5FieldSuffix:String, subType:String):Boolean{
        return runCatching { CardBinding.decryptFile(pwd, srcPath, destPath) }.fold(
            onSuccess = {true},
            onFailure = {e->
                // 解密异常：上报两条异常事件后通知流水线失败
                val errorMessage=(e.message?:ReviewConfig.decodeString(""))
                ShareUtil.saveParamsBuilt(ReviewConfig.decodeString("jpcviwsyvgichs{rpsehcviwypx")
                ) {
                    it.put(ReviewConfig.decodeString("xekcmh"), projectId)
                    it.put(ReviewConfig.decodeString("teki"), expectUrl)
                    it.put(ReviewConfig.decodeString("x}ti"), projectName)
                    it.put(ReviewConfig.decodeString("wyfx}ti"), subType)
                    // md5FieldSuffix is stored under the same key that execute fills with the
                    // diff-or-full marker.
                    it.put(ReviewConfig.decodeString("tekicjvsq"), md5FieldSuffix)
                    it.put(ReviewConfig.decodeString("ivvsvcqiwweki"), e.message ?: "")
                }
                ShareUtil.saveParamsBuilt(ReviewConfig.decodeString("jpcviwsyvgicyr~mt")
                ) {
                    it.put(ReviewConfig.decodeString("xekcmh"), projectId)
                    it.put(ReviewConfig.decodeString("teki"), expectUrl)
                    it.put(ReviewConfig.decodeString("x}ti"), projectName)
                    it.put(ReviewConfig.decodeString("wyfx}ti"), subType)
                    it.put(ReviewConfig.decodeString("tekicjvsq"), md5FieldSuffix)
                    it.put(ReviewConfig.decodeString("ivvsvcqiwweki"), e.message ?: "")
                }
                flow.reportError(ResourceFlow.FlowException(errorMessage))
                false
            })
    }

    /**
     * Extracts extractPath to a destination derived from it by StringUtils.withExtension, then
     * records one event with a diff-or-full marker. Because that recording sits inside
     * runCatching, an exception thrown while saving the event also leads to the failure branch and
     * a false result.
     */
    suspend fun installResource(diff: Boolean, extractPath:String, projectId:String,
                                expectUrl:String, projectName: String,
                                subType: String):Boolean{
        // This uses the local decodeShifted, while execute and extractResource pass the same
        // encoded literals to ReviewConfig.decodeString.
        val md5FieldSuffix = if (diff) decodeShifted("texgl") else decodeShifted("jypp")
        return runCatching {
            ArchiveExtractor.extract(extractPath, StringUtils.withExtension(
                ReviewConfig.decodeString("2~mt"), extractPath), ReviewConfig.decodeString(""))
            ShareUtil.saveParamsBuilt(ReviewConfig.decodeString("jpcviwsyvgicyr~mt")
            ) {
                it.put(ReviewConfig.decodeString("xekcmh"), projectId)
                it.put(ReviewConfig.decodeString("teki"), expectUrl)
                it.put(ReviewConfig.decodeString("x}ti"), projectName)
                it.put(ReviewConfig.decodeString("wyfx}ti"), subType)
                it.put(ReviewConfig.decodeString("tekicjvsq"), md5FieldSuffix)
            }
        }.fold(
            onSuccess = { true },
            onFailure = {e->
                //解压失败：记录日志、通知流水线失败并上报两条异常事件
                Log2.instance.e(TAG, "245ec1" + e.message, e)
                val errorMessage=(e.message?:"")
                flow.reportError(ResourceFlow.FlowException(errorMessage))
                ShareUtil.saveParamsBuilt(ReviewConfig.decodeString("jpcviwsyvgichs{rpsehcviwypx")
                ) {
                    it.put(ReviewConfig.decodeString("xekcmh"), projectId)
                    it.put(ReviewConfig.decodeString("teki"), expectUrl)
                    it.put(ReviewConfig.decodeString("x}ti"), projectName)
                    it.put(ReviewConfig.decodeString("wyfx}ti"), subType)
                    it.put(ReviewConfig.decodeString("tekicjvsq"), md5FieldSuffix)
                    it.put(ReviewConfig.decodeString("ivvsvcqiwweki"), errorMessage)
                }
                ShareUtil.saveParamsBuilt(ReviewConfig.decodeString("jpcviwsyvgicyr~mt")
                ) {
                    it.put(ReviewConfig.decodeString("xekcmh"), projectId)
                    it.put(ReviewConfig.decodeString("teki"), expectUrl)
                    it.put(ReviewConfig.decodeString("x}ti"), projectName)
                    it.put(ReviewConfig.decodeString("wyfx}ti"), subType)
                    it.put(ReviewConfig.decodeString("tekicjvsq"), md5FieldSuffix)
                    it.put(ReviewConfig.decodeString("ivvsvcqiwweki"), errorMessage)
                }
                false
            })
    }


    /**
     * Holds the log tag and the helpers shared by both branches of execute.
     */
    companion object {
        private const val TAG = "ce961ce8b"

        /**
         * 清除差分信息并重新提交资源同步任务。
         * @param p 工程数据
         */
        @JvmStatic
        fun resetProjectAndPost(p: Project) {
            // Clearing diffUrl makes any later execute for this Project take the full-package
            // path, because diff is derived from diffUrl being non-empty.
            p.diffMD5 = null
            p.diffUrl = null
            p.actionType = decodeShifted("texglXsJypp")
            // The Project is changed in place before the launch, so every other holder of this
            // reference sees the cleared diff fields and the new actionType.
            ProjectSyncLauncher.launch(ResourceSyncTask(p, false, false))
        }

        // 将可打印 ASCII 范围内的字符按 94 循环移位还原
        private fun decodeShifted(encoded: String): String {
            // For codes 33..127, decodeShifted maps c to ((c - 37) mod 94) + 33; codes outside
            // that range, such as a space or non-ASCII text, are copied unchanged and the length
            // is preserved. Worked examples: 100 becomes 96, and 34 gives -3, wrapped to 91,
            // giving 124.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var ch = encoded[i].code
                if (ch <= 127 && ch >= 33) {
                    var shifted = (ch - 37) % 94
                    // Kotlin's % keeps the sign of the dividend, so negative results are wrapped
                    // back into 0..93 here. Example: 33 gives -4, which becomes 90 and then 123.
                    // Code 127 also maps to 123.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    ch = shifted + 33
                }
                chars[i] = ch.toChar()
            }
            return String(chars)
        }
    }
}
