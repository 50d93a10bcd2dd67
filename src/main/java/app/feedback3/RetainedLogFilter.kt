/*
 * Predicate over log files with the same rule as the name filter. Each name is logged, and a file
 * is kept when retainNames is null or empty, or when it contains the file's bare name.
 */
package app.feedback3

import app.feedback.LoggerFacade
import java.io.File
import kotlin.jvm.internal.Lambda

public class RetainedLogFilter(
    public val collector: LogCollector,
    nameSet: LinkedHashSet<String>,
    public val retainNames: List<String>?
) : Lambda<Boolean>(1), Function1<File, Boolean> {
    public var seenNames: Set<String>? = null

    /**
     * @param file 日志文件
     * @return true 表示保留该文件，false 表示不保留
     */
    public override fun invoke(file: File): Boolean {
        LoggerFacade.i(collector.getTag(), "7349955faa${file.name}")
        if (!retainNames.isNullOrEmpty()) {
            val shouldRetain = retainNames.contains(file.name)
            return shouldRetain
        }else {
            // 没有指定文件时，全部保留
            return true
        }
    }
}
