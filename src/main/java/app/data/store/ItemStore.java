/*
 * Declares a store contract over item type D, bounded by EmptyMarker, with per-item actions plus a
 * room-state load and a listener of type C, both reported through ResultCallback.
 */
package app.data.store;

import app.chat.info.ChatInfoBuilder;
import app.chat.info.RoomState;

public interface ItemStore<C, D extends EmptyMarker> {
    void addItem(D item);
    void loadAll(ResultCallback<RoomState> callback);
    EmptyMarker createHolder(ChatInfoBuilder chatInfoBuilder);
    void removeItem(D item);
    void updateItem(D item);

    void selectItem(D item);

    void moveItem(D item);

    void clearItem(D item);

    void setListener(ResultCallback<C> callback);

    void showItem(D item);
    void setItemEnabled(D item, boolean checked);
    void hideItem(D item);
}
