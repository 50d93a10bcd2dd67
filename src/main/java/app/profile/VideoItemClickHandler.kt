/*
 * Handles a tapped content item after dismissing the current dialog; video items stop there. Any
 * other item records an analytics flag, is placed into the content adapter, and shows a closeable
 * dialog. It then posts ConfigSlotC and, when content review is enabled, starts an upload of the
 * first attachment's large image under the item id.
 */
package app.profile

import analytics.AnalyticsTracker
import app.call.model.ConfigSlotC
import app.di.DefaultFlags
import app.dialog3.DialogFactory as AppDialogs
import app.review.ContentReview
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import eventbus.EventBus

class VideoItemClickHandler(val owner: ProfileEditFragment) : (ContentData) -> Unit {
    override fun invoke(item: ContentData) {
        owner.dialog?.dismiss()
        if (item.attachmentType != "video") {
            DefaultFlags.applyFlag(AnalyticsTracker(decode("tvscytpseh")), false, 3)
            val adapter = owner.contentAdapter
            // At eight or more entries, the item replaces position 0 only when a footer exists;
            // otherwise the list is left as is.
            if (adapter.data.size >= 8) {
                if (adapter.hasFooter()) {
                    adapter.setItem(0, item)
                }
            } else {
                // Below eight entries, the item is inserted at index 1, after whatever addFooter
                // leaves at position 0.
                adapter.addFooter()
                adapter.addData(1, item)
            }
            val ctxLoading = owner.context
            if (ctxLoading != null) {
                ctxLoading.let { AppDialogs.createCloseableDialog(it, false).show() }
            }
            EventBus.post(ConfigSlotC())
            val attachments = item.attachment
            // Only the first attachment's large image URL is used; no upload starts without both
            // it and the item id.
            val imgUrl = if (attachments != null) attachments.get(0)?.imgBigUrl else null
            val itemId = item.itemId
            if (imgUrl != null && itemId != null) {
                if (ContentReview.isEnabled()) {
                    owner.profileViewModel.startUpload(imgUrl, itemId)
                }
            }
        }
    }

    /** Shifts every printable ASCII character back by four places, wrapping within 33..126. */
    private fun decode(encoded: String): String {
        // Characters with codes outside 33..127 are copied as they are; the others shift within
        // the 94-character range.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
