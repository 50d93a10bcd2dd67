/*
 * Click handler that reads the row position from userItemView's tag, ignores positions past
 * adapter.items, and passes that item to onItemClick.
 */
package app.home.gamelist

import android.view.View
import app.databinding2.UserItemBinding2

class TagItemClickLambda(private val holder: UserItemBinding2, private val adapter: LiveUserAdapter) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val pos = holder.userItemView.tag as Int
        if (pos < adapter.items.size) {
            val item = adapter.items[pos]
            adapter.onItemClick.invoke(item)
        }
    }
}
