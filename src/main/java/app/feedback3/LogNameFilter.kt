/*
 * Predicate over log files that logs each name under the collector's tag. It keeps a file when no
 * name list is given or when the file's bare name is listed.
 */
package app.feedback3

import app.feedback.LoggerFacade
import java.io.File
import kotlin.jvm.internal.Lambda

public class LogNameFilter(
    public val collector: LogCollector,
    public val allowedNames: List<String>?
) : Lambda<Boolean>(1), Function1<File, Boolean> {
    /**
     * @param file 日志文件
     * @return true 表示保留该文件，false 表示不保留
     */
    public override fun invoke(file: File): Boolean {
        LoggerFacade.i(collector.getTag(), "8613c0efd${file.name}")
        if (!allowedNames.isNullOrEmpty()) {
            // Only the bare name is compared, exactly, so same-named files in different
            // directories get the same answer.
            val shouldRetain = allowedNames.contains(file.name)
            return shouldRetain
        }else {
            // 没有指定文件时，全部保留
            return true
        }
    }
}
