/*
 * Shows a text message bubble, with an optional translation under a divider. bindContentView
 * styles the bubble by direction: received messages get the UIKit left background, wider left
 * padding and a colour parsed from an encoded literal. Sent messages get the right background,
 * wider right padding, and white text and links. The content is then rendered through MoonUtil,
 * and the divider and second text appear only when the attachment's translation is non-empty.
 * Finally, click, link and long-click handling are attached to the main text.
 */
package app.chat.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.context.ContextHolder;

import com.syradex.lite.vibe.app.R;
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import app.account.ItemClickDispatcher;

import app.message.TranslatableMessage;

import app.screen.ScreenMetrics;

public final class TextMessageHolder extends MsgViewHolderBase {
    public LinearLayout bubbleLayout;
    public View dividerView;
    public TextView contentText;
    public TextView subText;

    public TextMessageHolder(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public final int getContentResId() {
        return R.layout.pfk;
    }

    @Override
    public final void inflateContentView() {
        this.bubbleLayout = (LinearLayout) findViewById(R.id.o4f);
        this.contentText = (TextView) findViewById(R.id.ijy);
        this.subText = (TextView) findViewById(R.id.iz5);
        this.dividerView = findViewById(R.id.o45);
    }

    @Override
    public final void bindContentView() {
        if (isReceivedMessage()) {
            this.bubbleLayout.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            // Received bubbles get 15 dp padding on the left, 10 dp on the right and 8 dp at top
            // and bottom; the sent branch swaps left and right.
            this.bubbleLayout.setPadding(ScreenMetrics.dpToPx(15.0f), ScreenMetrics.dpToPx(8.0f), ScreenMetrics.dpToPx(10.0f), ScreenMetrics.dpToPx(8.0f));
            // Shifts printable characters of the encoded colour literal
            char[] chars = new char[7];
            for (int i = 0; i < 7; i++) {
                int charAt = "'777777".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
            // colour string.
            int parseColor = Color.parseColor(new String(chars));
            this.contentText.setTextColor(parseColor);
            this.subText.setTextColor(parseColor);
            this.dividerView.setBackgroundResource(R.drawable.dqx);
        } else {
            this.bubbleLayout.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            this.bubbleLayout.setPadding(ScreenMetrics.dpToPx(10.0f), ScreenMetrics.dpToPx(8.0f), ScreenMetrics.dpToPx(15.0f), ScreenMetrics.dpToPx(8.0f));
            // -1 is 0xFFFFFFFF, opaque white, used for both text and link colour on sent bubbles.
            this.contentText.setTextColor(-1);
            this.subText.setTextColor(-1);
            this.contentText.setLinkTextColor(-1);
            this.subText.setLinkTextColor(-1);
            this.dividerView.setBackgroundResource(R.drawable.dqs);
        }
        // The attachment must be null or a TranslatableMessage, or this cast throws; the null case
        // is handled by the checks below.
        TranslatableMessage translatableMessage = (TranslatableMessage) this.message.getAttachment();
        MoonUtil.expressionProcessor(ContextHolder.getContext(), this.contentText, this.message.getContent(), 0);
        // TextUtils.isEmpty treats null and "" alike, so a missing attachment or translation hides
        // the divider and second text (8 is GONE, 0 is VISIBLE).
        if (TextUtils.isEmpty(translatableMessage == null ? null : translatableMessage.getTranslate())) {
            this.dividerView.setVisibility(8);
            this.subText.setVisibility(8);
        } else {
            this.dividerView.setVisibility(0);
            this.subText.setVisibility(0);
            MoonUtil.expressionProcessor(ContextHolder.getContext(), this.subText, translatableMessage == null ? null : translatableMessage.getTranslate(), 0);
        }
        // The click dispatcher, link movement and the base class's longClickListener are set again
        // on every bind, so a reused holder always carries handlers for its current message.
        this.contentText.setOnClickListener(new ItemClickDispatcher(this, 5));
        this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        this.contentText.setOnLongClickListener(this.longClickListener);
    }
}
