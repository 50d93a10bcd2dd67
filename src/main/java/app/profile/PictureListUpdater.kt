/*
 * Rebuilds the fragment's content adapter from a received list, keeping at most eight distinct
 * picture items. The adapter is cleared and a footer marker item is added. The pictures are then
 * inserted either over position 0 or from index 1, depending on the count. selectedTabIndex is
 * then incremented; null or empty input changes nothing.
 */
package app.profile

import com.syradex.lite.vibe.app.lib_commons.model.ContentData

class PictureListUpdater(val owner: ProfileEditFragment) : (List<ContentData?>?) -> Unit {

    override fun invoke(items: List<ContentData?>?) {
        if (items != null && !items!!.isEmpty()) {
            val pictures: MutableList<ContentData> = ArrayList()
            val iter: Iterator<ContentData?> = items!!.iterator()
            while (iter.hasNext()) {
                val item: ContentData? = iter.next()
                // Entries must be non-null here; duplicates are dropped by ContentData equality
                // through contains.
                if (item!!.attachmentType == "picture" &&
                    !pictures.contains(item!!)
                ) {
                    // Finding a ninth distinct picture ends the scan, so later items are never
                    // examined.
                    if (pictures.size < 8) {
                        pictures.add(item!!)
                    } else {
                        break
                    }
                }
            }
            owner.contentAdapter.data.clear()
            owner.contentAdapter.notifyDataSetChanged()
            val footer = ContentData()
            footer.isFooter = true
            owner.contentAdapter.addData(footer)
            val adapter = owner.contentAdapter
            if (pictures.isEmpty()) {
                adapter.addFooter()
            } else {
                val size = pictures.size
                // After the clear and the single marker added above, data holds one entry. This
                // test is therefore true only for eight pictures (1 + 8 > 8).
                if (adapter.data.size + size > 8) {
                    if (adapter.hasFooter()) {
                        // Position 0 is replaced by the pictures only when the adapter reports a
                        // footer.
                        adapter.remove(0)
                        adapter.addData(0, pictures)
                    } else {
                        adapter.addData(0, pictures)
                    }
                } else {
                    // With fewer than eight pictures, the pictures go in from index 1, after
                    // whatever addFooter leaves at position 0.
                    adapter.addFooter()
                    adapter.addData(1, pictures)
                }
            }
            owner.selectedTabIndex++
        }
    }
}
