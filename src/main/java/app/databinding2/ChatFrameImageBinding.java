/*
 * Binds one ImageView to the lower-left URL of a user's chat frame decoration. setChatInfo stores
 * the item and sets bit 0x1, and jY sets bit 0x4. fg later takes those bits and walks userData,
 * userInfo, personalDecorations, chatFrame and its inner chatFrame, then passes the URL to
 * GenderFormatter.setImageUrl. fR reports pending work by testing the same flags; the presenter is
 * accepted but never stored or bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.databinding.GenderFormatter;
import app.feed.items.BaseUserItem;
import app.feed.items.TitledUserItem;
import app.feed.items.UserData2;
import app.live.spans.PrivateRoomAdapter;

import com.syradex.lite.vibe.app.lib_commons.model.NimChatUserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.syradex.lite.vibe.app.lib_commons.model.bag.ChatFrameRsc;
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData;

public final class ChatFrameImageBinding extends ChatFrameImageBaseBinding {

    /**
     * Pending-change bits, guarded by this: 0x1 means chat info was set and 0x4 means jY asked for
     * a full rebind.
     */
    public long dirtyFlags;

    public ChatFrameImageBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // adds its bit to the fresh value and is handled on the next pass rather than wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String chatFrame2LowerLeftUrl = null;
        BaseUserItem chatInfo = this.mChatInfo;
        UserData2 userData = null;
        NimChatUserInfo userInfo = null;
        PersonalDecorationsData personalDecorations = null;
        BagResItem chatFrame = null;
        ChatFrameRsc chatFrame2 = null;
        // 0x5 covers both bits. After jY the flags are 0x4, and 0x4 & 0x5 = 4, so the image is
        // rebound even when no chat info has been set.
        if ((dirtyFlags & 0x5L) != 0) {
                // Each link is read only if the one before it is non-null. A null anywhere leaves
                // the URL null, and that null is still passed to setImageUrl below.
                if (chatInfo != null) {
                    // read chatInfo.userData
                    userData = chatInfo.userData;
                }
                if (userData != null) {
                    // read chatInfo.userData.userInfo
                    userInfo = userData.userInfo;
                }
                if (userInfo != null) {
                    // read chatInfo.userData.userInfo.personalDecorations
                    personalDecorations = userInfo.getPersonalDecorations();
                }
                if (personalDecorations != null) {
                    // read chatInfo.userData.userInfo.personalDecorations.chatFrame
                    chatFrame = personalDecorations.getChatFrame();
                }
                if (chatFrame != null) {
                    // read chatInfo.userData.userInfo.personalDecorations.chatFrame.chatFrame
                    chatFrame2 = chatFrame.getChatFrame();
                }
                if (chatFrame2 != null) {
                    // read chatInfo.userData.userInfo.personalDecorations.chatFrame.chatFrame.lowerLeftUrl
                    chatFrame2LowerLeftUrl = chatFrame2.getLowerLeftUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            GenderFormatter.setImageUrl(this.imageView, chatFrame2LowerLeftUrl);
        }
    }

    /**
     * Returns false because this binding observes no fields.
     */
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
        // Variable id 10 carries the chat info and id 1 the presenter; any other id returns false
        // to show it was not taken.
        if (10 == variableId) {
            setChatInfo((TitledUserItem) variable);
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
     * Ignored: no field or flag changes, so setting a presenter never triggers a rebind here.
     */
    @Override
    public final void setPresenter(PrivateRoomAdapter presenter) {
    }

    @Override
    public final void setChatInfo(TitledUserItem ChatInfo) {
        // The field is stored before the flag is set, so fg, which reads mChatInfo after taking
        // the flags, sees the new item.
        this.mChatInfo = ChatInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property 10, the same id that m3 routes to this setter.
        notifyPropertyChanged(10);
        pw();
    }
}
