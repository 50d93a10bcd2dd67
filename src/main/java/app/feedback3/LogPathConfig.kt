/*
 * Holds log directory paths and a file-name whitelist, mapped from the JSON keys log_paths and
 * log_file_names. Either list may be null.
 */
package app.feedback3

import app.game.FieldFormatter
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName

/**
 * 日志路径配置
 *
 */
public data class LogPathConfig(
    @SerializedName(value = "log_paths")
    public val logPaths: List<String>?,
    /** 日志文件白名单（只收集这些文件） */
    @SerializedName(value = "log_file_names")
    val logFileNames: List<String>?
) {
    public override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.readString("I|x,pskTexlwA"))
        FieldFormatter.appendField(builder, logPaths, "0 pskJmpiReqiwA")
        // logFileNames is appended as is, so a null list prints as null.
        return builder.append(logFileNames).append(ReviewConfig.readString("-")).toString()
    }

    public constructor() : this(logPaths = null, logFileNames = null)
}
