/*
 * Copies a project's resource out of the app's bundled assets into a local file, decrypting it
 * first when the project has a password. The copy is then checked against the project's MD5. Every
 * exit except a missing URL or MD5 ends in flow.runSteps(), so the flow goes on whether or not the
 * asset copy worked. Only a copy whose hash matches is kept and reported through ShareUtil.
 */
package app.download5

import app.archive.Log2
import app.core3.AppApplication
import app.crypto.AesUtil
import app.digest.Md5Util
import app.download.model.DownloadResponse
import app.share.util.ShareUtil
import app.share.util2.ShareUtils
import app.text.MessageBuilder
import app.util4.AppUtils
import app.util5.FileUtils
import Builders.CharArrayAppender
import com.syradex.lib.offline_resource.flow.ResourceFlow
import java.io.File

/**
 * Copies the project's resource out of the bundled assets, decrypting it when a decrypt password
 * is set, and checks its MD5 before continuing with the flow's download step.
 */
class ResourceDownloader(
        val flow: ResourceFlow,
        val forceReload: Boolean
) : ResourceFlow.Step {
    override suspend fun execute() {
        val project = flow.project
        val id = project.id.orEmpty()
        Log2.i("33b060b362", "6d2d01b31" + id)
        // With forceReload set, no asset is read and no file is touched; the flow moves straight
        // to its remaining steps.
        if (forceReload) {
            Log2.i("33b060b362", "f215abce73")
            flow.runSteps()
            return
        }
        // A missing URL or MD5 fails the flow outright. Every later failure instead falls back to
        // flow.runSteps().
        var url = project.fullUrl ?: run {
            val error = IllegalArgumentException(CharArrayAppender.append(unshiftChars("sjjpmri1viwsyvgi>JixglViwsyvgiJvsqEwwixwJps{0 yvp mw rypp0 tvsnigxMh>"), id))
            flow.reportError(error)
            return
        }
        // The request keeps the original full URL, because url is reassigned below to the asset
        // name. Both output file names are built from request.url.
        val request = DownloadResponse(url)
        val md5 = project.fullMD5 ?: run {
            val error = IllegalArgumentException(CharArrayAppender.append(unshiftChars("sjjpmri1viwsyvgi>JixglViwsyvgiJvsqEwwixwJps{0 qh9 mw rypp0 tvsnigxMh>"), id))
            flow.reportError(error)
            return
        }
        val tmpFile: File?
        val suffix = project.fullUrl?.let { AesUtil.suffixOf(it) }.orEmpty()
        // From here on, url is the asset name: the project id followed by the suffix that
        // AesUtil.suffixOf takes from the full URL, or the bare id when there is no suffix.
        url = id + suffix
        // Decryption happens only for a non-null, non-empty password. Both null and "" take the
        // plain-copy branch.
        val toDecrypt = project.decryptPwd.isNullOrEmpty().not()
        if (toDecrypt) {
            // The encrypted staging file differs from the kept file only in the last appendSuffix
            // flag. Both are placed by ShareUtils.getNumberedFilePath under the project's type.
            val encrypted = FileUtils.appendSuffix(md5, request.url, false, true)
            val path = ShareUtils.getNumberedFilePath(project.type, encrypted)
            tmpFile = File(path)
            tmpFile.parentFile?.mkdirs()
            if (tmpFile.exists()) tmpFile.delete()
        } else tmpFile = null
        val origin = FileUtils.appendSuffix(md5, request.url, false, false)
        val keptFile = File(ShareUtils.getNumberedFilePath(project.type, origin))
        keptFile.parentFile?.mkdirs()
        // An existing kept file is deleted first, so a stale file from an earlier run can never
        // pass the MD5 check below.
        if (keptFile.exists()) keptFile.delete()
        if (toDecrypt) {
            runCatching {
                // readBytes loads the whole asset into memory before writing, so memory use grows
                // with the asset's size.
                AppApplication.instance.assets.open(url).use { open -> tmpFile!!.writeBytes(open.readBytes()) }
            }.onFailure {
                Log2.w("33b060b362", MessageBuilder.of(id, "52bef971").append(it.javaClass.name).append(' ')
                        .append(it.message ?: "d41d8cd9").toString())
                tmpFile?.delete()
                flow.runSteps()
                return
            }
            runCatching {
                // Decrypts from the staging file into the kept file. On failure both are deleted,
                // so no partly decrypted output remains.
                AesUtil.decrypt(project.decryptPwd, tmpFile!!.absolutePath, keptFile.absolutePath)
            }.onFailure {
                Log2.w("33b060b362", MessageBuilder.of(id, "ce19e2").append(it.javaClass.name).append(' ')
                        .append(it.message ?: "d41d8cd9").toString())
                tmpFile?.delete()
                keptFile.delete()
                flow.runSteps()
                return
            }
            // After a successful decrypt only the kept file stays on disk.
            tmpFile?.delete()
        } else {
            runCatching {
                AppApplication.instance.assets.open(url).use {
                    keptFile.writeBytes(it.readBytes())
                }
            }.onFailure {
                Log2.w("33b060b362", MessageBuilder.of(id, "52bef971").append(it.javaClass.name).append(' ')
                        .append(it.message ?: "d41d8cd9").toString())
                keptFile.delete()
                flow.runSteps()
                return
            }
        }
        // The hex digest is compared to project.fullMD5 with exact string equality, so a digest
        // that differs only in letter case counts as a mismatch and the file is deleted.
        val fileMD5 = Md5Util.hexOf(keptFile.readBytes())
        if (fileMD5 != md5) {
            Log2.w("33b060b362", "37849f" + id + "e8daad0e")
            keptFile.delete()
            flow.runSteps()
            return
        }
        // A success report is saved only after the hash matches, with TypeReportWriter supplying
        // the id, type and subtype.
        ShareUtil.saveParamsBuilt(String(unshiftChars("jpcviwsyvgichs{rpsehc~mt")), TypeReportWriter(id, project.type, project.subType))
        // Clearing the password means a later run of this step for the same project takes the
        // plain-copy branch.
        flow.project.decryptPwd = null
        flow.runSteps()
    }
}

/** Shifts each character in the range 33..127 down by four, wrapping within a 94-character alphabet. */
private fun unshiftChars(text: String): CharArray {
    // Characters outside 33..127 pass through unchanged. For example '(' (40) becomes 40-37=3,
    // then 3%94=3, then 3+33=36, which is '$'.
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var rest = code % 94
            // Kotlin's % keeps the dividend's sign. For '!' (33) this gives -4, which becomes 90
            // here and then 123 ('{'), wrapping to the top of the alphabet.
            if (rest < 0) {
                rest += 94
            }
            code = rest + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
