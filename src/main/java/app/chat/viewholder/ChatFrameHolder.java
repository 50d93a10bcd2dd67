/*
 * Draws a call-tip message inside a decorated chat frame. bindContentView chooses a side from
 * isReceivedMessage. Received messages use ImUserExtInfo.friendChatFrame with the UIKit left
 * background, and sent ones use mineChatFrame with the right background; both pass the views
 * looked up in inflateContentView to setChatFrameRsc. For a CallTipMessage attachment its content
 * fills the text view, and for any attachment the base class's progress bar and alert button are
 * hidden.
 */
package app.chat.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.ImUserExtInfo;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import app.message.CallTipMessage;

public final class ChatFrameHolder extends MsgViewHolderBase {
    public ImageView rightImage;
    public TextView contentText;
    public ImageView leftImage;
    public ImageView bubbleImage;
    public LinearLayout frameLayout;
    public ImageView badgeImage;
    public ImageView frameImage;

    public ChatFrameHolder(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public final int getContentResId() {
        return R.layout.pfj;
    }

    @Override
    public final void inflateContentView() {
        this.badgeImage = (ImageView) findViewById(R.id.lsm);
        this.contentText = (TextView) findViewById(R.id.lsg);
        this.frameImage = (ImageView) findViewById(R.id.fmt);
        this.bubbleImage = (ImageView) findViewById(R.id.fmn);
        this.leftImage = (ImageView) findViewById(R.id.fmu);
        this.rightImage = (ImageView) findViewById(R.id.fmo);
        this.frameLayout = (LinearLayout) findViewById(R.id.lsl);
    }

    @Override
    public final void bindContentView() {
        // A message with no attachment returns before any view is styled, so the frame, colours,
        // progress bar and alert button all keep their previous state.
        if (this.message.getAttachment() == null) {
            return;
        }
        if (isReceivedMessage()) {
            // friendChatFrame is a static field read at bind time, so every received message in
            // the list shares the same frame, whoever sent it.
            BagResItem bagResItem = ImUserExtInfo.friendChatFrame;
            // The h8e badge and gqn text colour are used only when a friend frame exists and
            // canWear returns true; otherwise the haq badge and the UIKit left text colour apply.
            if (bagResItem != null && bagResItem.canWear()) {
                ImageView imageView = this.badgeImage;
                if (imageView == null) {
                    imageView = null;
                }
                imageView.setImageResource(R.drawable.h8e);
                TextView textView = this.contentText;
                if (textView == null) {
                    textView = null;
                }
                // Resources.getColor with a null theme resolves the colour resource without theme
                // attributes.
                textView.setTextColor(textView.getResources().getColor(R.color.gqn, null));
            } else {
                ImageView imageView2 = this.badgeImage;
                if (imageView2 == null) {
                    imageView2 = null;
                }
                imageView2.setImageResource(R.drawable.haq);
                TextView textView2 = this.contentText;
                if (textView2 == null) {
                    textView2 = null;
                }
                textView2.setTextColor(textView2.getResources().getColor(NimUIKitImpl.getOptions().messageLeftTxtColor, null));
            }
            LinearLayout linearLayout = this.frameLayout;
            LinearLayout linearLayout2 = linearLayout == null ? null : linearLayout;
            ImageView imageView3 = this.frameImage;
            ImageView imageView4 = imageView3 == null ? null : imageView3;
            ImageView imageView5 = this.bubbleImage;
            ImageView imageView6 = imageView5 == null ? null : imageView5;
            ImageView imageView7 = this.leftImage;
            ImageView imageView8 = imageView7 == null ? null : imageView7;
            ImageView imageView9 = this.rightImage;
            // The received branch passes the friend frame and the left background from the UIKit
            // options; the sent branch below mirrors it with mineChatFrame and the right
            // background.
            setChatFrameRsc(linearLayout2, imageView4, imageView6, imageView8, imageView9 == null ? null : imageView9, ImUserExtInfo.friendChatFrame, NimUIKitImpl.getOptions().messageLeftBackground, null);
        } else {
            // Sent messages get the h8e badge whatever frame the user wears, and only their text
            // colour follows the UIKit right-side option.
            ImageView imageView10 = this.badgeImage;
            if (imageView10 == null) {
                imageView10 = null;
            }
            imageView10.setImageResource(R.drawable.h8e);
            TextView textView3 = this.contentText;
            if (textView3 == null) {
                textView3 = null;
            }
            textView3.setTextColor(textView3.getResources().getColor(NimUIKitImpl.getOptions().messageRightTxtColor, null));
            LinearLayout linearLayout3 = this.frameLayout;
            LinearLayout linearLayout4 = linearLayout3 == null ? null : linearLayout3;
            ImageView imageView11 = this.frameImage;
            ImageView imageView12 = imageView11 == null ? null : imageView11;
            ImageView imageView13 = this.bubbleImage;
            ImageView imageView14 = imageView13 == null ? null : imageView13;
            ImageView imageView15 = this.leftImage;
            ImageView imageView16 = imageView15 == null ? null : imageView15;
            ImageView imageView17 = this.rightImage;
            setChatFrameRsc(linearLayout4, imageView12, imageView14, imageView16, imageView17 == null ? null : imageView17, ImUserExtInfo.mineChatFrame, NimUIKitImpl.getOptions().messageRightBackground, null);
        }
        // Text is set only for CallTipMessage attachments; with any other attachment type the
        // frame is still styled but the text view's content is left unchanged.
        if (this.message.getAttachment() instanceof CallTipMessage) {
            CallTipMessage callTipMessage = (CallTipMessage) this.message.getAttachment();
            TextView textView4 = this.contentText;
            (textView4 != null ? textView4 : null).setText(callTipMessage.getContent());
        }
        // 8 is View.GONE, so this hides the base class's progress bar and alert button for this
        // row.
        this.progressBar.setVisibility(8);
        this.alertButton.setVisibility(8);
    }
}
