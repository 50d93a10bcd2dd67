/*
 * Fetches one page of content for a keyword through the API, optionally narrowing it to entries
 * with review status "1", and returns null instead of throwing when the keyword is empty, the
 * response fails or an exception occurs.
 */
package app.block

import android.util.Log
import app.api3.ContentApi
import app.net5.GsonFactory
import app.strings.StringTable
import com.syradex.lite.vibe.app.lib_commons.model.ContentData

object ContentListLoader {

    suspend fun fetchContentList(
        keyword: String,
        isTemp: Boolean
    ): List<ContentData>? {
        // An empty keyword returns null before any request is made, so callers see it the same way
        // as a failure.
        if (keyword.isEmpty()) return null
        return try {
            val api = GsonFactory.getInstance(ContentApi::class.java, true, true)
            val response = api.fetchPage(keyword, 0, 1, 10)
            if (response.isSuccess) {
                val serverList = response.data.list
                // Keeps only entries whose review status is "1" when requested
                if (isTemp) serverList?.filter { it.reviewStatus == "1" } else serverList
            } else {
                Log.e(
                    StringTable.decode("EpfyqVitswmxsv}"),
                    StringTable.decode("viuyiwxYwivGsrxirx jempih> ") + response
                )
                null
            }
        } catch (e: Exception) {
            // Any exception, including one thrown while building the API, is logged and turned
            // into null.
            Log.e(
                StringTable.decode("EpfyqVitswmxsv}"),
                StringTable.decode("viuyiwxYwivGsrxirx ivvsv> ") + e
            )
            null
        }
    }
}
