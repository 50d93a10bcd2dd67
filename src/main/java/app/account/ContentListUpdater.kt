/*
 * Handles one loaded content item. It closes the host's loading dialog, reports an event, and
 * places the item in the host adapter around a footer kept at index 0.
 */
package app.account

import app.account.view.OcrActivity
import app.di.EventReporter
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.lib_commons.model.ContentData

class ContentListUpdater(private val host: OcrActivity) : (ContentData?) -> Unit {
    override fun invoke(content: ContentData?) {
        host.loadingDialog.value.dismiss()
        EventReporter.report(AnalyticsTracker(decodeShifted("tvscytpseh")))
        host.adapter.run {
            // With 4 or more entries, the item only replaces a footer at 0 and is otherwise
            // dropped. Below 4, a footer is ensured at 0 and the item is inserted at 1, so an
            // empty list becomes footer, item.
            if (dataS.size >= 4) {
                val data = getItem(0)
                if (data?.isFooter == true) {
                    replaceItem(0, content)
                }
            } else {
                val data = getItem(0)
                if (data?.isFooter != true) {
                    ContentData().apply {
                        isFooter = true
                        addData(0, this)
                    }
                }
                addData(1, content)
            }
        }
    }
}
