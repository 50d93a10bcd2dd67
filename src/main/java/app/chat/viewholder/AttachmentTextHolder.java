/*
 * Renders a message whose attachment carries a hint string as one text row, marked as a middle
 * item and drawn without a head image. The framework calls inflateContentView to look up the text
 * view before bindContentView copies the hint into it.
 */
package app.chat.viewholder;

import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.message.HintAttachment;

public final class AttachmentTextHolder extends MsgViewHolderBase {
    public TextView textView;

    public AttachmentTextHolder(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public final int getContentResId() {
        return R.layout.pqn;
    }

    @Override
    public final void inflateContentView() {
        this.textView = (TextView) findViewById(R.id.i1k);
    }

    @Override
    public final void bindContentView() {
        // A message without an attachment returns here and leaves the text view unchanged.
        if (this.message.getAttachment() == null) {
            return;
        }
        MsgAttachment attachment = this.message.getAttachment();
        // The attachment must be a HintAttachment at this point, or the cast throws
        // ClassCastException.
        String hintMsg = ((HintAttachment) attachment).getHintMsg();
        TextView textView = this.textView;
        if (textView == null) {
            textView = null;
        }
        textView.setText(hintMsg);
    }

    @Override
    public final boolean isMiddleItem() {
        return true;
    }

    @Override
    public final boolean isShowHeadImage() {
        return false;
    }
}
