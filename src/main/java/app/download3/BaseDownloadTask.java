/*
 * Abstract DownloadTask subclass that passes its state listener and download database unchanged to
 * the DownloadTask constructor.
 */
package app.download3;

import com.syradex.lib.downloader.db.DownloadDatabase;

import app.download.DownloadTask;
import app.download.TaskStateListener;

public abstract class BaseDownloadTask extends DownloadTask {
    public BaseDownloadTask(TaskStateListener listener,
                            DownloadDatabase database) {
        super(listener, database);
    }
}
