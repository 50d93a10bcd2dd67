/*
 * Abstract base for a single-image frame binding that stores the TitledUserItem chat info and one
 * ImageView. ChatFrameImageBinding implements the setters and loads the image from the chat
 * frame's lower-left URL.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.feed.items.TitledUserItem;
import app.live.spans.PrivateRoomAdapter;

public abstract class ChatFrameImageBaseBinding extends androidx.databinding.kg_2 {

    public TitledUserItem mChatInfo;
    public final ImageView imageView;

    public ChatFrameImageBaseBinding(Object _bindingComponent, View _root, ImageView imageView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
    }
    public abstract void setPresenter(PrivateRoomAdapter roomAdapter);

    public abstract void setChatInfo(TitledUserItem chatInfo);

}
