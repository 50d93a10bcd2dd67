/*
 * Selects the gift at a stored index, clamped to the last position of the adapter's list.
 */
package app.chat7;

import java.util.List;

public final class TrimListTask implements Runnable {
    public final GiftPanelFragment room;
    public final int index;

    public TrimListTask(GiftPanelFragment room, int index) {
        this.room = room;
        this.index = index;
    }

    @Override
    public final void run() {
        GiftPanelFragment room = this.room;
        List items = room.giftAdapter.list;
        int itemCount = items != null ? items.size() : 0;
        int size = itemCount - 1;
        // Clamping to the last position: index 7 with 5 items selects 4, while index 2 selects 2.
        int minIndex = Math.min(index, size);
        if (minIndex < itemCount) {
            room.selectGift(minIndex);
        }
    }
}
