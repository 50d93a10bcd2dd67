/*
 * Inserts a gift notice into a live room's item list as a Rich entry. If a Rich item with the same
 * title already exists, it emits KeyTypeC and stops. Otherwise the item at index request.type
 * supplies the title, and on the main thread the new entry goes in after the last item whose
 * location equals that type. The list is then cut to eight entries and written back through
 * roomStateFlow.update.
 */
package app.bag3

import app.live.model2.Content
import app.live.model2.GiftNotice
import app.live.model2.KeyType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ChatUpdateWork(
    val viewModel: LiveRoomViewModel2,
    val request: GiftNotice,
) {
    suspend fun run() {
        val roomState = viewModel.roomStateFlow.value
        val duration = roomState.items.any {
            (it as? Content.Rich)?.title == request.name
        }
        if (duration) {
            viewModel.eventFlow.emit(KeyType.KeyTypeC)
            return
        }
        // request.type is both an index into items and the location used for grouping. If the
        // index is out of range, nothing changes.
        val adaptUserInfo = viewModel.roomStateFlow.value.items.getOrNull(request.type)
            ?: return
        val rich = Content.Rich(
            request.name,
            request.url,
            request.text,
            request.extra,
            adaptUserInfo.title,
        )
        val type = request.type
        withContext(Dispatchers.Main.immediate) {
            // 将新内容插入到同类型内容之后，最多保留 8 条
            val list = viewModel.roomStateFlow.value.items
            var startIndex = -1
            var endIndex = -1
            for (i in list.indices) {
                val item = list[i]
                if (item.location == type) {
                    if (startIndex == -1) startIndex = i
                    endIndex = i
                }
            }
            val updatedList = list.toMutableList()
            if (startIndex != -1 && endIndex != -1) {
                // For example, if items 2 and 4 have this location, the new entry goes in at index
                // 5.
                updatedList.add(endIndex + 1, rich)
            } else {
                updatedList.add(rich)
            }
            // Trimming removes entries from the end. If a list of 8 items has no matching
            // location, the new entry is appended at index 8 and then removed again.
            if (updatedList.size > 8) {
                updatedList.subList(
                    8, updatedList.size
                ).clear()
            }
            viewModel.roomStateFlow.update { oldState ->
                oldState.copy(items = updatedList)
            }
        }
    }

}
