package app.room

import android.view.View
import app.adapterbase.BaseBinderAdapter
import app.analytics8.KeyValue
import com.syradex.lite.vibe.app.internal.activity.me.MyLanguageActivity

/**
 * MyLanguageActivity's row tap (kind 4): the tapped language becomes the selection, its row shows
 * the check mark (the adapter's keyword), and the save action is enabled only for a language
 * other than the current one.
 */
class RoomConfig(private val activity: MyLanguageActivity, private val kind: Int) : BaseBinderAdapter.Listener {
    override fun onItemClick(adapter: BaseBinderAdapter, view: View, position: Int) {
        val item = activity.adapter.data.getOrNull(position) as? KeyValue ?: return
        activity.selectedIndex = position
        activity.adapter.keyword = item.key
        activity.adapter.notifyDataSetChanged()
        activity.getToolbarBinding().subtitleView?.isEnabled = position != activity.currentLanguageIndex
    }
}
