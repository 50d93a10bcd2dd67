/*
 * Binds the name text view of a chat frame: fg sets its text to the item's nickname and its
 * background to the chat frame's bgUrl. Changes come in through setChatInfo (bit 0x1) or jY (bit
 * 0x4), are flagged under the lock, and are used up in one fg pass that both reads and clears
 * them. The presenter is accepted by m3 but has no effect. chatInfo and progressView are fields
 * inherited from ChatFrameTextBaseBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.GenderFormatter;
import app.feed.items.TitledUserItem;
import app.feed.items.UserData2;
import app.live.spans.PrivateRoomAdapter;
import app.textadapters.TextBindingAdapter;

import com.syradex.lite.vibe.app.lib_commons.model.NimChatUserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.syradex.lite.vibe.app.lib_commons.model.bag.ChatFrameRsc;
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData;

public final class ChatFrameTextBinding extends ChatFrameTextBaseBinding {

    /**
     * Bits, guarded by this: 0x1 means new chat info and 0x4 means a full rebind from jY; the 0x5
     * mask in fg tests for either.
     */
    public long dirtyFlags;

    public ChatFrameTextBinding(Object bindingComponent, View root, AppCompatTextView textView) {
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
        // The flags are copied and cleared together under the lock, so a change made during the
        // pass sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String bgUrl1 = null;
        TitledUserItem chatInfo = this.chatInfo;
        String chatInfoNickname = null;
        UserData2 userData = null;
        String bgUrl = null;
        NimChatUserInfo userInfo = null;
        PersonalDecorationsData personalDecorations = null;
        BagResItem chatFrame = null;
        ChatFrameRsc chatFrame1 = null;
        // The nickname comes straight from chatInfo, so it is set even when the decoration chain
        // below stops early. For example, a user with no personalDecorations gets the nickname and
        // a null background URL.
        if ((dirtyFlags & 0x5L) != 0) {
                if (chatInfo != null) {
                    // read chatInfo.nickname
                    chatInfoNickname = chatInfo.nickname;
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
                    chatFrame1 = chatFrame.getChatFrame();
                }
                if (chatFrame1 != null) {
                    // read chatInfo.userData.userInfo.personalDecorations.chatFrame.chatFrame.bgUrl
                    bgUrl = chatFrame1.getBgUrl();
                }
                // bgUrl1 stays null when this block is skipped, but the apply step below uses the
                // same 0x5 test, so in that case it is never read.
                bgUrl1 = bgUrl;
        }
        // Text and background are applied together, so a single flag change refreshes both.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.progressView, chatInfoNickname);
            GenderFormatter.setBackgroundUrl(this.progressView, bgUrl1);
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
                // The flags are replaced rather than ORed, leaving only 0x4, which on its own
                // passes the 0x5 mask in fg.
                dirtyFlags = 0x4L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 is the chat info and id 1 the presenter; other ids return false.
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
     * Ignored: sets no flag, so a presenter change causes no rebind.
     */
    @Override
    public final void setPresenter(PrivateRoomAdapter Presenter) {
    }

    @Override
    public final void setChatInfo(TitledUserItem ChatInfo) {
        this.chatInfo = ChatInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property 10 after the flag is set, then calls pw().
        notifyPropertyChanged(10);
        pw();
    }
}
