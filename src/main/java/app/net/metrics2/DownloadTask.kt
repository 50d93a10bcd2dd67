/*
 * Describes one download as a metrics record: name() returns a fixed tag and fields() maps decoded
 * keys to its formatted values. Constructor properties besides the id, path and encryption flag
 * are mutable and default to -1, true or "". Equality and hashing cover those nine properties
 * only. The decision to update requires both the base class and the shared settings to agree, for
 * this task id and path.
 */
package app.net.metrics2

import app.core.BaseResourceManager
import app.format.ReportFormat
import app.strings.ReviewConfig
import metrics.ResultStatus

class DownloadTask(
        @JvmField val taskId: String,
        @JvmField val filePath: String,
        @JvmField val encrypted: Boolean,
        @JvmField val totalBytes: Long = -1,
        @JvmField var doneBytes: Long = -1,
        @JvmField var extraBytes: Long = -1,
        @JvmField var extraDoneBytes: Long = -1,
        @JvmField var succeeded: Boolean = true,
        @JvmField var message: String? = ""
) : BaseResourceManager() {

    /**
     * Computed separately for each instance from a constant, so all instances carry the same tag.
     * That is why it can be left out of equals.
     */
    @JvmField val tag: String = String(unshiftChars("jpcrixcgsrrigxcviwypx"))

    override fun name(): String = tag

    /**
     * A fresh map is built on every call, so it shows the current values of the mutable fields.
     */
    override fun fields() = mapOf(
            ReviewConfig.decode("lswxreqi") to taskId,
            ReviewConfig.decode("ywictvs|}") to ReportFormat.flagString(encrypted),
            ReviewConfig.decode("gsrrigxcmt") to filePath,
            ReviewConfig.decode("hyvexmsr") to ReportFormat.longText(ReportFormat.elapsed(totalBytes, doneBytes)),
            ReviewConfig.decode("wigyviYwi") to ReportFormat.longText(ReportFormat.elapsed(extraBytes, extraDoneBytes)),
            ReviewConfig.decode("viwypx") to (if (succeeded) ResultStatus.SUCCESS else ResultStatus.FAILURE).value(),
            ReviewConfig.decode("viewsr") to message
    )

    /**
     * The version comes from the shared settings, so every instance reports the same number.
     */
    override fun getVersion(): Int = BaseResourceManager.settings.version

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadTask) return false
        if (this.taskId != other.taskId) return false
        if (this.filePath != other.filePath) return false
        if (this.encrypted != other.encrypted) return false
        if (this.totalBytes != other.totalBytes) return false
        if (this.doneBytes != other.doneBytes) return false
        if (this.extraBytes != other.extraBytes) return false
        if (this.extraDoneBytes != other.extraDoneBytes) return false
        if (this.succeeded != other.succeeded) return false
        if (this.message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + (if (encrypted) 1 else 0)
        result = 31 * result + totalBytes.hashCode()
        result = 31 * result + doneBytes.hashCode()
        result = 31 * result + extraBytes.hashCode()
        result = 31 * result + extraDoneBytes.hashCode()
        result = 31 * result + (if (succeeded) 1 else 0)
        // message is nullable; Kotlin's hashCode on a null reference returns 0, so a null message
        // hashes without throwing.
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        // Uses BaseResourceManager's toString rather than listing this record's properties.
        return super.toString()
    }

    /**
     * The && short-circuits: settings.shouldUpdate is consulted only when the base class already
     * requires an update.
     */
    override fun isUpdateRequired(): Boolean =
            super.isUpdateRequired() && BaseResourceManager.settings.shouldUpdate(taskId, filePath)

}

/** Shifts each character in the range 33..127 down by four, wrapping within a 94-character alphabet. */
private fun unshiftChars(text: String): CharArray {
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var rest = code % 94
            if (rest < 0) {
                rest += 94
            }
            code = rest + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
