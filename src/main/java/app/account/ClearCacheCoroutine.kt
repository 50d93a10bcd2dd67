/*
 * Empties the internal cache directory, and the external one too when storage reports "mounted",
 * then recalculates the host's cache size.
 */
package app.account

import android.os.Environment
import app.account.view.AccountOptionsActivity as AccountSettingsActivity
import app.room.util.AppUtils as RoomAppUtils
import logging.Logger
import app.strings.StringTable

suspend fun clearCacheCoroutine(host: AccountSettingsActivity) {
    try {
        RoomAppUtils.deleteRecursively(host.cacheDir)
        if (Environment.getExternalStorageState() == "mounted") {
            RoomAppUtils.deleteRecursively(host.externalCacheDir)
        }
    } catch (e: Exception) {
        // A failure in the first deletion skips the external one, but the size is still
        // recalculated below.
        Logger.error(StringTable.decode("EttGegliYxmp"), e.message ?: StringTable.decode(""))
    }
    AccountSettingsActivity.calculateCacheSize(host)
}
