/*
 * Callback interface with one method that receives the TaskInfo of an updated task.
 */
package app.download;

import com.syradex.lib.downloader.publish.TaskInfo;

public interface TaskListener {
    void onTaskUpdated(TaskInfo taskInfo);
}
