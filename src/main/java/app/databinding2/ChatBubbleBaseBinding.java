/*
 * Abstract base for a bubble layout binding that keeps an ExtraUserItem and a PrivateRoomAdapter
 * as bound variables, and exposes a nested ChatUserInfoBaseBinding plus an image view and a text
 * view. Subclasses implement the two setters.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.feed.items.ExtraUserItem;
import app.live.spans.PrivateRoomAdapter;

public abstract class ChatBubbleBaseBinding extends androidx.databinding.kg_2 {

    public ExtraUserItem mChatInfo;
    public PrivateRoomAdapter mPresenter;
    public final ChatUserInfoBaseBinding textBinding;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    public ChatBubbleBaseBinding(Object _bindingComponent, View _root, ChatUserInfoBaseBinding textBinding, AppCompatImageView imageView, AppCompatTextView textView) {
        // Passes 1 as the argument that SimpleBaseBinding's constructor names localFieldCount.
        super(_root, 1, _bindingComponent);
        this.textBinding = textBinding;
        this.imageView = imageView;
        this.textView = textView;
    }
    public abstract void setChatInfo(ExtraUserItem chatInfo);
    public abstract void setPresenter(PrivateRoomAdapter presenter);

}
