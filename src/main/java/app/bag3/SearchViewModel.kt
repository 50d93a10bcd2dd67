package app.bag3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.live.api.LiveApi
import app.live.model2.AnchorLinkList
import app.net5.GsonFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The PK rank search of the rank dialog (app.clicks.TabbedFragment) and its tab lists
 * (app.live.room3.RankListFragment): search(page, anchor, target) asks live/pk_rank for one page
 * and hands the answer to [results]; a failed request goes to the listener set with onFailure.
 */
class SearchViewModel : ViewModel() {
    val results = SearchResults()

    fun search(page: Int, anchorId: String, targetAnchorId: String) {
        viewModelScope.launch {
            GsonFactory.getInstance(LiveApi::class.java, true, true)
                .getPkRank(anchorId, targetAnchorId, page, PAGE_SIZE)
                .catch { results.failureListener?.invoke(it) }
                .collect { results.value = it }
        }
    }

    /** The search answers; [onFailure] sets who hears of a failed request. */
    class SearchResults : MutableLiveData<AnchorLinkList?>() {
        var failureListener: ((Throwable) -> Unit)? = null

        fun onFailure(listener: (Throwable) -> Unit) {
            failureListener = listener
        }
    }

    companion object {
        /** Not shown by the callers; the size the other live lists page by (LiveListFragment). */
        const val PAGE_SIZE = 20
    }
}
