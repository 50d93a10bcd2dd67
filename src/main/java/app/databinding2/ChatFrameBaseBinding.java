/*
 * Abstract base for the chat frame item: it holds the TitledUserItem and presenter variables, two
 * nested bindings (frame image and name text) and three corner image views. ChatItemBinding is the
 * concrete subclass that fills these from its inflated bindings array.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.feed.items.TitledUserItem;
import app.live.spans.PrivateRoomAdapter;

public abstract class ChatFrameBaseBinding extends androidx.databinding.kg_2 {

    public TitledUserItem mChatInfo;
    public PrivateRoomAdapter mPresenter;
    public final ChatFrameImageBaseBinding frameBinding;
    public final ImageView lowerRightView;
    public final ChatFrameTextBaseBinding nameBinding;
    public final ImageView upperLeftView;
    public final ImageView upperRightView;

    public ChatFrameBaseBinding(Object _bindingComponent, View _root, ChatFrameImageBaseBinding frameBinding, ImageView upperLeftView, ImageView lowerRightView, ImageView upperRightView, ChatFrameTextBaseBinding nameBinding) {
        // Passes 2 as the localFieldCount argument, and ChatItemBinding.hv switches on local field
        // ids 0 and 1.
        super(_root, 2, _bindingComponent);
        this.frameBinding = frameBinding;
        this.upperLeftView = upperLeftView;
        this.lowerRightView = lowerRightView;
        this.upperRightView = upperRightView;
        this.nameBinding = nameBinding;
    }
    public abstract void setPresenter(PrivateRoomAdapter roomAdapter);

    public abstract void setChatInfo(TitledUserItem chatInfo);

}
