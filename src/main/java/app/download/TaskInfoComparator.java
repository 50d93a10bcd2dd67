/*
 * Sorts TaskInfo entries by whether the registry reports each entry's checksum as an active state,
 * then by a sort key that differs between the two groups.
 */
package app.download;

import com.syradex.lib.downloader.publish.TaskInfo;

import java.util.Comparator;

public final class TaskInfoComparator<T> implements Comparator {
    public static final TaskInfoComparator INSTANCE = new TaskInfoComparator();

    // Active tasks come first; each group is ordered in descending order.
    @Override
    public final int compare(Object left, Object right) {
        TaskInfo leftTask = (TaskInfo) left;
        TaskInfo rightTask = (TaskInfo) right;
        // Both active: the newer timestamp comes first, so 200 sorts before 100.
        if (DownloadRegistry.INSTANCE.isActiveState(leftTask.getChecksum()) && DownloadRegistry.INSTANCE.isActiveState(rightTask.getChecksum())) {
            return Long.compare(rightTask.getTimestamp(), leftTask.getTimestamp());
        }
        if (DownloadRegistry.INSTANCE.isActiveState(leftTask.getChecksum())) {
            return -1;
        }
        if (DownloadRegistry.INSTANCE.isActiveState(rightTask.getChecksum())) {
            return 1;
        }
        // Neither active: the larger totalBytes comes first, and equal sizes compare as 0.
        return Long.compare(rightTask.getTotalBytes(), leftTask.getTotalBytes());
    }
}
