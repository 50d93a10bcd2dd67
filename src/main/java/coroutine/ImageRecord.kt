/*
 * Holds a mutable image entry, with its URL, original width, height and size, and weak references
 * to the views using it, as a Record whose clear and release leave every field unchanged.
 */
package coroutine

import android.view.View
import app.record.Record
import java.lang.ref.WeakReference

data class ImageRecord(

    var url: String? = null,

    var originWidth: Int = 0,

    var originHeight: Int = 0,

    var originSize: Int = 0,

    var refs: MutableList<WeakReference<View>>? = null
) : Record() {

    override fun clear() {

    }

    override fun release() {

    }

    override fun toString(): String {
        return "ImageRecord(url=$url, originWidth=$originWidth, originHeight=$originHeight, originSize=$originSize, refs=$refs)"
    }
}
