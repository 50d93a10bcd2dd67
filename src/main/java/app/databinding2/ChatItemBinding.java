/*
 * Binds one chat item row made of a frame image, a name label and three corner images. The
 * constructor takes six inflated slots, links the two included child bindings to this parent and
 * calls jY, so the first fg pass binds everything. Setters record bits in dirtyFlags. fg turns
 * those bits into corner image URLs from the user's chat frame decoration and forwards the chat
 * info and presenter to the frameBinding and nameBinding children. jY, fR and nN are also fanned
 * out to both children, so the row and its includes are reset, queried and given lifecycle owners
 * together.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.codec.StringCodec;
import app.databinding.GenderFormatter;
import app.feed.items.TitledUserItem;
import app.feed.items.UserData2;
import app.live.spans.PrivateRoomAdapter;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.NimChatUserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.syradex.lite.vibe.app.lib_commons.model.bag.ChatFrameRsc;
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData;

public final class ChatItemBinding extends ChatFrameBaseBinding {

    /**
     * Six binding slots: 0 is the ConstraintLayout, 1 to 3 are the corner images, and 4 and 5 are
     * the included layouts.
     */
    public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(6);
    static {
        // The two include names come from StringCodec.decode. The arrays below line up by
        // position: slot 4 pairs with R.layout.jsl and the first name, and slot 5 with
        // R.layout.jsg and the second.
        String[] includeLayouts = new String[2];
                includeLayouts[0] = StringCodec.decode("i|xvegxcmrgpyhicmxiqctvmzexicvssqcxi|xc56<;;855;8");
                includeLayouts[1] = StringCodec.decode("i|xvegxcmrgpyhicmxiqctvmzexicvssqcxi|xc64=546676<");
        sIncludes.u(0, 
            new int[] { 4,
                5},
            new int[] { R.layout.jsl,
                R.layout.jsg},
            includeLayouts);
    }

    /**
     * Bits, guarded by this: 0x1 the name binding changed (local field 0), 0x2 local field 1
     * changed, 0x4 chat info, 0x8 presenter, 0x10 full rebind. The field starts as all ones, but
     * the constructor's jY call replaces that with 0x10.
     */
    public long dirtyFlags = -1L;

    public ChatItemBinding(View root, androidx.databinding.eI component) {
        // Inflates six slots using sIncludes and hands the resulting array to the private
        // constructor.
        this(component, root, androidx.databinding.kg_2.kg(component, root, 6, sIncludes, null));
    }
		
    private ChatItemBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: upperLeft is slot 1, lowerRight slot 3 and
        // upperRight slot 2, so any layout change must keep these casts in step.
        super(bindingComponent, root, (ChatFrameImageBaseBinding) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ChatFrameTextBaseBinding) bindings[4]
            );
        // Both includes must resolve: jY, fR, nN and fg call the children without a null check.
        if(frameBinding != null){
        frameBinding.sK = this;
        }
        this.upperLeftView.setTag(null);
        this.lowerRightView.setTag(null);
        this.upperRightView.setTag(null);
        if(nameBinding != null){
        nameBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding under R.id.fxh.
        root.setTag(R.id.fxh, this);
        // Runs last, after the children are linked, because it also calls jY on both children.
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
                // Full rebind: 0x10 passes both fg masks, 0x14 and 0x18.
                dirtyFlags = 0x10L;
        }
        nameBinding.jY();
        frameBinding.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so the row reports dirty even when its own flags
        // are zero.
        if (nameBinding.fR()) {
            return true;
        }
        if (frameBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 is the chat info and id 1 the presenter; any other id returns false.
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

    @Override
    public final void setChatInfo(TitledUserItem ChatInfo) {
        this.mChatInfo = ChatInfo;
        synchronized(this) {
            // 0x4 is tested only by the 0x14 mask in fg, so a new chat item redoes the corner
            // images and the children's chat info but does not resend the presenter.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        pw();
    }

    @Override
    public final void setPresenter(PrivateRoomAdapter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 reaches only the 0x18 mask. With flags 0x8, 0x8 & 0x14 = 0 skips the image
            // block, and 0x8 & 0x18 = 8 pushes the presenter to both children.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        pw();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children after the superclass has it.
        super.nN(lifecycleOwner);
        nameBinding.nN(lifecycleOwner);
        frameBinding.nN(lifecycleOwner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the name binding. Local field 1 only records bit 0x2, and only for
        // field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeNameBinding(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 and returns true; other ids return false. Neither 0x1 nor 0x2 matches an
     * fg mask, so they make fR true without rebinding any view of this row.
     */
    public final boolean onChangeNameBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Takes and clears the flags in one locked step, so bits set during the pass are kept
            // for the next one.
            this.dirtyFlags = 0;
        }
        String chatInfoUserDataUserInfoPersonalDecorationsChatFrameChatFrameUpperLeftUrl = null;
        String chatInfoUserDataUserInfoPersonalDecorationsChatFrameChatFrameUpperRightUrl = null;
        String chatInfoUserDataUserInfoPersonalDecorationsChatFrameChatFrameLowerRightUrl = null;
        TitledUserItem chatInfo = this.mChatInfo;
        PrivateRoomAdapter presenter = this.mPresenter;
        UserData2 userData = null;
        NimChatUserInfo userInfo = null;
        PersonalDecorationsData personalDecorations = null;
        BagResItem chatFrame = null;
        ChatFrameRsc chatFrame2 = null;
        // The chat frame URLs are read whenever chat info changed or a full rebind was asked for.
        // A null link anywhere leaves all three URLs null, and those nulls are still applied
        // below.
        if ((dirtyFlags & 0x14L) != 0) {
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
                    // read chatInfo.userData.userInfo.personalDecorations.chatFrame.chatFrame.upperLeftUrl
                    chatInfoUserDataUserInfoPersonalDecorationsChatFrameChatFrameUpperLeftUrl = chatFrame2.getUpperLeftUrl();
                    // read chatInfo.userData.userInfo.personalDecorations.chatFrame.chatFrame.upperRightUrl
                    chatInfoUserDataUserInfoPersonalDecorationsChatFrameChatFrameUpperRightUrl = chatFrame2.getUpperRightUrl();
                    // read chatInfo.userData.userInfo.personalDecorations.chatFrame.chatFrame.lowerRightUrl
                    chatInfoUserDataUserInfoPersonalDecorationsChatFrameChatFrameLowerRightUrl = chatFrame2.getLowerRightUrl();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The presenter goes to both children before the chat info, under the 0x18 mask.
            this.frameBinding.setPresenter(presenter);
            this.nameBinding.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Handing the chat info to each child sets that child's own 0x1 bit. When the children
            // are ChatFrameImageBinding and ChatFrameTextBinding, their passes then read the
            // lower-left URL, and the nickname and background URL.
            this.frameBinding.setChatInfo(chatInfo);
            GenderFormatter.setImageUrl(this.upperLeftView, chatInfoUserDataUserInfoPersonalDecorationsChatFrameChatFrameUpperLeftUrl);
            GenderFormatter.setImageUrl(this.lowerRightView, chatInfoUserDataUserInfoPersonalDecorationsChatFrameChatFrameLowerRightUrl);
            GenderFormatter.setImageUrl(this.upperRightView, chatInfoUserDataUserInfoPersonalDecorationsChatFrameChatFrameUpperRightUrl);
            this.nameBinding.setChatInfo(chatInfo);
        }
        // Called on both children on every pass, whatever bits were set.
        nameBinding.al();
        frameBinding.al();
    }
}
