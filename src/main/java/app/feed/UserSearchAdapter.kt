/*
 * Binds KeyValue items into list rows, showing each value as text and marking the row whose key
 * equals keyword.
 */
package app.feed

import app.adapterbase.BaseBinderAdapter as ListAdapterBase
import AdapterBase.BaseViewHolder as ListItemHolder
import app.analytics8.KeyValue
import com.syradex.lite.vibe.app.R

class UserSearchAdapter(layoutResId: Int, data: List<Any?>?) :
    ListAdapterBase(layoutResId, data) {

    /**
     * Any item that is not a KeyValue throws ClassCastException, and keyword must be assigned
     * before the first bind. An empty keyword leaves the marker's visibility as the reused row had
     * it.
     */
    override fun convert(helper: ListItemHolder?, item: Any?) {
        val keyValue: KeyValue = (item as KeyValue)
        helper?.apply {
            setText(R.id.its, keyValue.value)
            if (keyword.isNotEmpty()) {
                setVisible(R.id.llg, keyValue.key == keyword)
            }
        }
    }

    lateinit var keyword: String
}
