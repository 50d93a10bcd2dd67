/*
 * Renders a chat message whose type has no dedicated view holder, showing a tips text inside a
 * rounded, colored container. inflateContentView looks up the three views, and bindContentView
 * then fills in the text and chooses between a fill style and a side-aligned bubble. The fill
 * style is recomputed from the session id on every call, and it also hides the head image. Every
 * view use is null-checked, so binding before inflation leaves the views untouched.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.DB;
import androidx.appcompat.widget.N1_2;

import com.syradex.lite.vibe.app.R;
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.custom.UnknownMsgProvider;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.fragment.AppUtils;

public class MsgViewHolderUnknown extends MsgViewHolderBase {

    private View clMsgContainer;
    private View spacer;
    private TextView tvUnsupportedContent; // 不支持消息的提示。

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Returns false for a null session id. Otherwise it builds an eight-char array by shifting
     * each printable char (33 to 127) through DB.hW, adding 94 to any negative offset, and passes
     * that array with the session id to N1_2.fg.
     */
    private boolean isCampaignUser() {
        String sessionId = message.getSessionId();
        if (sessionId == null) {
            return false;
        }

        char[] chars = new char[8];
        for (int i=0; i < chars.length; i++) {
            char c = "=======<".charAt(i);
            if (c >= 33 && c <= 127) {
                int offset = DB.hW(c, 33, 4, 94);
                if (offset < 0) {
                    offset += 94;
                }
                c = (char)(33 + offset);
            }
            chars[i] = c;
        }
        return N1_2.fg(chars, sessionId);
    }

    private boolean isFillStyle() {
        return isCampaignUser();
    }

    @Override
    public void bindContentView() {
        // The starting text is built the same way. Tips from an UnknownMsgProvider attachment
        // replace it when they are non-empty, and the R.string.sui resource is used whenever the
        // text is still empty and a context exists.
        char[] chars = new char[0];
        for (int i=0; i < chars.length; i++) {
            char c = "".charAt(i);
            if (c >= 33 && c <= 127) {
                int offset = DB.hW(c, 33, 4, 94);
                if (offset < 0) {
                    offset += 94;
                }
                c = (char)(33 + offset);
            }
            chars[i] = c;
        }
        String defaultText = new String(chars);
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof UnknownMsgProvider) {
            String unsupportedTips = ((UnknownMsgProvider) attachment).getUnsupportedTips();
            if (!TextUtils.isEmpty(unsupportedTips)) {
                defaultText = unsupportedTips;
            }
        }

        if (context != null && TextUtils.isEmpty(defaultText)) {
            defaultText = context.getString(R.string.sui);
        }

        if (tvUnsupportedContent != null) {
            tvUnsupportedContent.setText(defaultText);
        }
        if (spacer != null) {
            spacer.setVisibility(isFillStyle() ? View.VISIBLE : View.GONE);
        }
        if (clMsgContainer != null && context != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)clMsgContainer.getLayoutParams();
            if (layoutParams != null) {
                // Fill style sets 8 dp on both sides. Otherwise a received message gets 0 dp start
                // and 60 dp end, and a sent one gets the reverse, which pushes the bubble toward
                // its sender's side.
                int startMarginPx = isFillStyle() ? (int)AppUtils.dipToPxFloat(8) : ((isReceivedMessage() ? 0 : (int)AppUtils.dipToPxFloat(60)));
                int endMarginPx = isFillStyle() ? (int)AppUtils.dipToPxFloat(8) : ((isReceivedMessage() ? (int)AppUtils.dipToPxFloat(60) : 0));
                layoutParams.setMarginStart(startMarginPx);
                layoutParams.setMarginEnd(endMarginPx);
                clMsgContainer.setLayoutParams(layoutParams);
            }
            int radius = (int)AppUtils.dipToPxFloat(8);
            // The eight radii are x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so outside fill style the top-left corner stays square.
            float[] outerR = isFillStyle() ? new float[] { radius, radius, radius, radius, radius, radius, radius, radius } :
                    new float[] { 0, 0, radius, radius, radius, radius, radius, radius };
            RoundRectShape rr = new RoundRectShape(outerR, null, null);
            ShapeDrawable drawable = new ShapeDrawable(rr);
            drawable.getPaint().setColor(context.getColor(R.color.coy));
            clMsgContainer.setBackground(drawable);
        }
    }

    @Override
    public void inflateContentView() {
        tvUnsupportedContent = (TextView) view.findViewById(R.id.o30);
        spacer = view.findViewById(R.id.ie7);
        clMsgContainer = view.findViewById(R.id.ft2);
    }

    @Override
    public boolean isShowHeadImage() {
        // The avatar is hidden in chat rooms and in fill style.
        return message.getSessionType() != SessionTypeEnum.ChatRoom && !isFillStyle();
    }

    @Override
    public int getContentResId() {
        return R.layout.pq1;
    }
}
