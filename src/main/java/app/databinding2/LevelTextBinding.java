/*
 * Shows a gift combo count as text: fg reads the chat info's extra GiftMsgAttachment and sets the
 * text view to "x" followed by its singleComboAmount. setChatInfo sets bit 0x1 and jY sets bit
 * 0x4; fg runs when either is set and clears both. The presenter is accepted through m3 but
 * ignored.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.feed.items.ExtraUserItem;
import app.live.spans.PrivateRoomAdapter;
import app.message.GiftMsgAttachment;
import app.textadapters.TextBindingAdapter;

public final class LevelTextBinding extends ChatUserInfoBaseBinding {

    /**
     * Bits, guarded by this: 0x1 means chat info was set and 0x4 means a full rebind from jY.
     */
    public long dirtyFlags;

    public LevelTextBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String comboAmountText = null;
        ExtraUserItem chatInfo = this.mChatInfo;
        GiftMsgAttachment extra = null;
        // The 0x5 mask is chat info (0x1) or full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                if (chatInfo != null) {
                    // read chatInfo.extra
                    extra = chatInfo.extra;
                }
                // An amount of 3 gives "x3". With no chat info or no extra, the text is set to
                // null.
                if (extra != null) {
                    // read ("x") + (chatInfo.extra.singleComboAmount)
                    comboAmountText = ("x") + (extra.getSingleComboAmount());
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.textView, comboAmountText);
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 is the chat info and id 1 the presenter; other ids return false.
        if (10 == variableId) {
            setChatInfo((ExtraUserItem) variable);
        }
        else if (1 == variableId) {
            setPresenter((PrivateRoomAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Ignored: no field or flag is touched.
     */
    @Override
    public final void setPresenter(PrivateRoomAdapter presenter) {
    }

    @Override
    public final void setChatInfo(ExtraUserItem ChatInfo) {
        this.mChatInfo = ChatInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        pw();
    }
}
