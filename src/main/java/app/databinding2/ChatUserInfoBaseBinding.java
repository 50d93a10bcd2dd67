/*
 * Abstract base for a binding that shows one TextView from an ExtraUserItem. It keeps the chat
 * info, declares a presenter setter and passes 0 local fields; LevelTextBinding is the concrete
 * subclass that fills the text.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.feed.items.ExtraUserItem;
import app.live.spans.PrivateRoomAdapter;

public abstract class ChatUserInfoBaseBinding extends androidx.databinding.kg_2 {

    public ExtraUserItem mChatInfo;
    public final TextView textView;

    public ChatUserInfoBaseBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }
    public abstract void setChatInfo(ExtraUserItem chatInfo);
    public abstract void setPresenter(PrivateRoomAdapter roomAdapter);

}
