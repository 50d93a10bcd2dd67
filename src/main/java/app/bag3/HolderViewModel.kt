package app.bag3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.live.model2.RedPacket as IncomeCoinRule
import kotlinx.coroutines.flow.Flow

/**
 * The mic list's records, paged 100 at a time. delegate is the current page source: its query is
 * the room and its filter the nickname, so the list's refresh can change them in place.
 */
class HolderViewModel : ViewModel() {
    @JvmField
    var delegate: ChatPagingSource? = null

    /** Pages of the room's records for the nickname; each reload of the list gets a new source. */
    fun loadRecords(nickname: String?, roomId: String?): Flow<PagingData<IncomeCoinRule>> =
        Pager(PagingConfig(pageSize = 100, prefetchDistance = 1, initialLoadSize = 100)) {
            val current = delegate
            ChatPagingSource(current?.query ?: roomId, current?.filter ?: nickname).also { delegate = it }
        }.flow.cachedIn(viewModelScope)
}
