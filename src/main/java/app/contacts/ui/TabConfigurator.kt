package app.contacts.ui

import android.view.View
import android.widget.TextView
import app.chat3.ImContactsFragment
import app.guide.ChatTextStyler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import util.Dimens

/**
 * Gives each contacts tab its custom view: the tag's name, with a leading icon for the close
 * friends and friends tags, styled as an unselected tab. The same job as EventChannelHolder's
 * onConfigureTab, for ImContactsFragment and its pager adapter; kind is the caller's case number.
 */
class TabConfigurator(
    val kind: Int,
    private val fragment: ImContactsFragment,
    private val adapter: ImContactsFragment.TabsAdapter,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val customView: View = fragment.layoutInflater.inflate(R.layout.pft, null)
        val textView: TextView = customView.findViewById(R.id.ivk)
        // An out-of-range position leaves the text empty; the tab still gets its view.
        val tag = adapter.tags.getOrNull(position)
        if (tag != null) {
            textView.text = tag.name
            textView.compoundDrawablePadding = Dimens.toPx(4)
            when (tag.enum) {
                "close_friends" -> textView.setCompoundDrawablesWithIntrinsicBounds(
                    ChatTextStyler.getDrawableById(R.mipmap.m42), null, null, null
                )
                "friends" -> textView.setCompoundDrawablesWithIntrinsicBounds(
                    ChatTextStyler.getDrawableById(R.mipmap.m7w), null, null, null
                )
            }
        }
        ImContactsFragment.styleTab(textView)
        tab.customView = customView
    }
}
