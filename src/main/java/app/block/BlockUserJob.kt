/*
 * Unblocks uid on the server, then moves its entry out of BlockManager.blockedList, writes it to
 * the local page table and drops uid from the confirmation cache. The outcome goes through
 * dispatchUpdate: false with the server or exception message, or true after the cache removal.
 */
package app.block

import app.api3.AccountApi
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.syradex.lite.vibe.app.lib_commons.model.BlockInfo
import logging.Logger
import dialog.ConfirmationRepository
import app.net5.GsonFactory
import strings.StringTable

internal class BlockUserJob(private val uid: String) {

    suspend fun run() {
        try {
            val response = GsonFactory.getInstance(AccountApi::class.java, true, true)
                .unblockUser(uid)
            if (!response.isSuccess) {
                BlockManager.dispatchUpdate(BlockManager, false, response.msg ?: "")
                return
            }

            var blockedInfo: BlockInfo? = null
            // Only the first entry with this uid is removed; a missing entry leaves the list
            // unchanged.
            val existingIdx = BlockManager.blockedList.indexOfFirst { it.uid == uid }
            if (existingIdx >= 0) {
                blockedInfo = BlockManager.blockedList.removeAt(existingIdx)
            }

            val blockDao = DatingDataBase.instance.pageDao()
            // Without a local entry, a BlockInfo carrying only the uid is written instead.
            val dbTarget = blockedInfo ?: BlockInfo().also { it.uid = uid }
            try {
                blockDao.upsert(dbTarget.toDBInfo())
            } catch (e: Exception) {
                // A failed local write is only logged; the unblock itself already succeeded
                Logger.error(
                    StringTable.decodeString("FpsgoVitswmxsv}"),
                    StringTable.decodeString("yrfpsgo hipixi ivvsv> ") + e
                )
            }
        } catch (e: Exception) {
            BlockManager.dispatchUpdate(BlockManager, false, e.message ?: "")
            // Returning here keeps the success update below from following a failure.
            return
        }

        try {
            ConfirmationRepository.cache.remove(uid)
            BlockManager.dispatchUpdate(BlockManager, true, "")
        } catch (e: Exception) {
            BlockManager.dispatchUpdate(BlockManager, false, e.message ?: "")
        }
    }
}
