/*
 * Adapts a ChatRoomController to the ItemStore interface by forwarding every call to it. Each item
 * operation casts its argument to ChatInfoBuilder, asks the delegate's createHolder to wrap that
 * builder, and passes the resulting holder to the delegate's matching method. loadAll and
 * setListener forward the callback unchanged. The adapter keeps no state beyond the delegate, so
 * ordering and threading rules are those of the controller.
 */
package app.chat.info;

import app.chatroom.ChatRoomController;
import app.data.store.EmptyMarker;
import app.data.store.ItemStore;
import app.data.store.ResultCallback;

public final class DelegatingListener implements ItemStore {
    /**
     * Same object as the controller passed in, seen through an unchecked cast, so its element
     * types are not checked at runtime.
     */
    public final ItemStore<Object, EmptyMarker> delegate;

    public DelegatingListener(ChatRoomController chatRoomController) {
        // The cast through raw ItemStore compiles for any controller, but one that does not
        // implement ItemStore fails here with ClassCastException.
        this.delegate = (ItemStore<Object, EmptyMarker>) (ItemStore) chatRoomController;
    }

    @Override // app.data.store.ItemStore
    public final void addItem(EmptyMarker emptyMarker) {
        // Throws ClassCastException if the incoming marker is not a ChatInfoBuilder; the same cast
        // guards each item method below.
        ChatInfoBuilder data = (ChatInfoBuilder) emptyMarker;
        ItemStore<Object, EmptyMarker> itemStore = this.delegate;
        // The builder is wrapped by createHolder first, so the delegate receives what createHolder
        // returns, not the caller's object.
        itemStore.addItem(itemStore.createHolder(data));
    }

    @Override // app.data.store.ItemStore
    public final void clearItem(EmptyMarker emptyMarker) {
        ChatInfoBuilder data = (ChatInfoBuilder) emptyMarker;
        ItemStore<Object, EmptyMarker> itemStore = this.delegate;
        itemStore.clearItem(itemStore.createHolder(data));
    }

    @Override // app.data.store.ItemStore
    public final EmptyMarker createHolder(ChatInfoBuilder chatInfoBuilder) {
        return this.delegate.createHolder(chatInfoBuilder);
    }

    @Override // app.data.store.ItemStore
    public final void hideItem(EmptyMarker emptyMarker) {
        ChatInfoBuilder data = (ChatInfoBuilder) emptyMarker;
        ItemStore<Object, EmptyMarker> itemStore = this.delegate;
        itemStore.hideItem(itemStore.createHolder(data));
    }

    @Override // app.data.store.ItemStore
    public final void loadAll(ResultCallback d) {
        this.delegate.loadAll(d);
    }

    @Override // app.data.store.ItemStore
    public final void moveItem(EmptyMarker emptyMarker) {
        ChatInfoBuilder data = (ChatInfoBuilder) emptyMarker;
        ItemStore<Object, EmptyMarker> itemStore = this.delegate;
        itemStore.moveItem(itemStore.createHolder(data));
    }

    @Override // app.data.store.ItemStore
    public final void removeItem(EmptyMarker emptyMarker) {
        ChatInfoBuilder data = (ChatInfoBuilder) emptyMarker;
        ItemStore<Object, EmptyMarker> itemStore = this.delegate;
        itemStore.removeItem(itemStore.createHolder(data));
    }

    @Override // app.data.store.ItemStore
    public final void selectItem(EmptyMarker emptyMarker) {
        ChatInfoBuilder data = (ChatInfoBuilder) emptyMarker;
        ItemStore<Object, EmptyMarker> itemStore = this.delegate;
        itemStore.selectItem(itemStore.createHolder(data));
    }

    @Override // app.data.store.ItemStore
    public final void setItemEnabled(EmptyMarker emptyMarker, boolean enabled) {
        ChatInfoBuilder data = (ChatInfoBuilder) emptyMarker;
        ItemStore<Object, EmptyMarker> itemStore = this.delegate;
        // The enabled flag is forwarded unchanged alongside the wrapped holder.
        itemStore.setItemEnabled(itemStore.createHolder(data), enabled);
    }

    @Override // app.data.store.ItemStore
    public final void setListener(ResultCallback d) {
        this.delegate.setListener(d);
    }

    @Override // app.data.store.ItemStore
    public final void showItem(EmptyMarker emptyMarker) {
        ChatInfoBuilder data = (ChatInfoBuilder) emptyMarker;
        ItemStore<Object, EmptyMarker> itemStore = this.delegate;
        itemStore.showItem(itemStore.createHolder(data));
    }

    @Override // app.data.store.ItemStore
    public final void updateItem(EmptyMarker emptyMarker) {
        ChatInfoBuilder data = (ChatInfoBuilder) emptyMarker;
        ItemStore<Object, EmptyMarker> itemStore = this.delegate;
        itemStore.updateItem(itemStore.createHolder(data));
    }
}
