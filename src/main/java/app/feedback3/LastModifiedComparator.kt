package app.feedback3

import java.io.File

public class  LastModifiedComparator<T> : Comparator<File> {
    /**
     * 按文件最后修改时间降序排序（最新优先）
     *
     * @param o1 第一个文件
     * @param o2 第二个文件
     * @return 正数表示第二个文件更新，负数表示第一个文件更新
     */
    public override fun compare(o1: File, o2: File): Int {
        // The arguments are swapped on purpose, so the newest file comes first. A missing file
        // reports lastModified 0 and sorts last.
        val lastModified1 = o2.lastModified()
        val lastModified2 = o1.lastModified()
        return compareValues(lastModified1, lastModified2)
    }
}
