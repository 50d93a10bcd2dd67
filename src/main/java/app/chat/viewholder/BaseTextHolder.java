/*
 * Binds a message row from layout pff by putting empty text in its text view whenever the message
 * has an attachment. TextVariantHolder inherits this behaviour unchanged.
 */
package app.chat.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

public class BaseTextHolder extends MsgViewHolderBase {
    public TextView textView;

    public BaseTextHolder(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override // com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
    public final void bindContentView() {
        // Messages without an attachment skip binding and leave the text view as it was.
        if (this.message.getAttachment() == null) {
            return;
        }
        // Whatever the attachment holds, the row's text becomes the empty string.
        String attachmentText = "";
        this.textView.setText(attachmentText);
    }

    @Override // com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
    public final int getContentResId() {
        return R.layout.pff;
    }

    @Override // com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
    public final void inflateContentView() {
        ImageView imageView = (ImageView) findViewById(R.id.ls5);
        this.textView = (TextView) findViewById(R.id.ls_);
    }
}
