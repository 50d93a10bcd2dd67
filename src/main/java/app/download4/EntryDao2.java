/*
 * Contract for looking up, bulk inserting and deleting DownloadState rows by a string key.
 */
package app.download4;

import java.util.ArrayList;

public interface EntryDao2 {
    ArrayList findEntries(String key);

    void insertAll(DownloadState... entries);

    void deleteByKey(String key);
}
