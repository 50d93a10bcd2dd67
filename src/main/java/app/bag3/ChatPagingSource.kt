/*
 * Loads income coin rules from the search API one page at a time, with 1-based page numbers as
 * keys.
 */
package app.bag3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.live.model2.RedPacket as IncomeCoinRule
import app.search2.SearchRepository

class ChatPagingSource(
    var query: String?,
    var filter: String?,
) : PagingSource<Int, IncomeCoinRule>() {
    private var nextPageToken: String? = null
    override fun getRefreshKey(state: PagingState<Int, IncomeCoinRule>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Finds the page nearest the anchor. For example, prevKey 2 gives 3, and if there is
            // no prevKey, nextKey 4 gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IncomeCoinRule> {
        // The first load has no key, so it starts at page 1.
        val currentPage = params.key ?: 1
        // runCatching turns a thrown request error into a null response, which goes to the Error
        // branch.
        val response = kotlin.runCatching {
            // Request the current page
            SearchRepository.getApiService().listIncomeCoins(query, filter, currentPage)
        }.getOrNull()
        return if (response != null && response.isSuccess()) {
            nextPageToken = response.getData()?.rules
            val nextPage = currentPage + 1
            val hasMore = response.getData()?.hasMore
            val list = response.getData()?.list ?: emptyList()
            // Only hasMore == true gives a next page. A null or false value ends paging.
            val nextKey = if (hasMore == true) nextPage else null
            // prevKey is always null, so paging only moves forward from the first page.
            LoadResult.Page(list, null, nextKey)
        } else {
            // If there is no response or no message, the error carries an empty message.
            LoadResult.Error(Exception(response?.msg ?: ""))
        }
    }

}
