/*
 * Fetches a page of twenty blocked users and merges it into BlockManager.blockedList; a rejected
 * response or any exception reports false with its message through dispatchFullUpdate.
 */
package app.block

import app.api3.AccountApi
import kotlinx.coroutines.launch
import app.net5.GsonFactory

class BlockListSyncJob(private val clearAll: Boolean) {

    suspend fun run() {
        val offsetUid = when {
            clearAll -> ""
            BlockManager.blockedList.isNotEmpty() -> BlockManager.blockedList.last().uid ?: ""
            else -> ""
        }
        try {
            val response = GsonFactory.getInstance(AccountApi::class.java, true, true)
                .getBlockList(20, offsetUid)
            if (!response.isSuccess) {
                BlockManager.dispatchFullUpdate(false, clearAll, false, false, response.msg ?: "")
                return
            }
            if (clearAll) {
                BlockManager.blockedList.clear()
            } else {
                // When appending, entries already held locally are dropped from the page so the
                // saved batch has no duplicates.
                response.data.removeAll { it in BlockManager.blockedList }
            }
            val blocks = response.data.toTypedArray()
            // Nothing is saved when refreshJob is null.
            BlockManager.refreshJob?.launch(block = saveBlocks(blocks, clearAll))
        } catch (e: Exception) {
            BlockManager.dispatchFullUpdate(false, clearAll, false, false, e.message ?: "")
        }
    }
}
