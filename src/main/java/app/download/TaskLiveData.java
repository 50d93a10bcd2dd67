package app.download;

import androidx.lifecycle.uZ;
import androidx.lifecycle.zM;

import com.syradex.lib.downloader.publish.TaskInfo;

/**
 * Holds one task's TaskInfo. The taskId is also the key removed from the registry's handle map.
 */
public final class TaskLiveData extends zM<TaskInfo> {
    public final String taskId;

    public TaskLiveData(String taskId) {
        super();
        this.taskId = taskId;
    }

    @Override
    public final void hW(uZ<? super TaskInfo> observer) {
        super.hW(observer);
        // Drop the cached handle once nobody observes this task any more.
        if (aK_4.nc <= 0) {
            DownloadRegistry.getHandleMap().remove(taskId);
        }
    }
}
