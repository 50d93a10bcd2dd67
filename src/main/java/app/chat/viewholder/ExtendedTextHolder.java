/*
 * Renders a text message as a middle item. It starts from string resource nn3 as the fallback,
 * uses the message content when that is non-empty, and otherwise uses a value looked up by key in
 * the remote extension map. The chosen text goes through MoonUtil.identifyFaceExpressionAndATags
 * before link taps are enabled.
 */
package app.chat.viewholder;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.R;
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

import java.util.Map;

import unnamed.TextHelper;

public final class ExtendedTextHolder extends MsgViewHolderBase {
    public TextView textView;

    public ExtendedTextHolder(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public final int getContentResId() {
        return R.layout.pqr;
    }

    @Override
    public final void inflateContentView() {
        this.textView = (TextView) this.view.findViewById(R.id.lsc);
    }

    @Override
    public final void bindContentView() {
        View view = this.view;
        Context context;
        String previewText;
        // The fallback is resource nn3 from the view's own context. The character loop below
        // builds the fallback only when the view or context is null, or when the lookup returns
        // null.
        if (view == null || (context = view.getContext()) == null || (previewText = context.getString(R.string.nn3)) == null) {
            // Shifts printable characters of the encoded literal
            char[] chars = new char[0];
            for (int i = 0; i < 0; i++) {
                int charAt = "".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            previewText = new String(chars);
        }
        // Non-empty message content takes priority; only null or empty content falls through to
        // the remote extension.
        CharSequence content = this.message.getContent();
        if (content != null && content.length() != 0) {
            previewText = this.message.getContent();
        } else {
            Map<String, Object> map = this.message.getRemoteExtension();
            // A null or empty extension map keeps the fallback text.
            if (map != null && !map.isEmpty()) {
                // Shifts printable characters of the encoded key
                char[] chars = new char[7];
                for (int i = 0; i < 7; i++) {
                    int charAt = "gsrxirx".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                previewText = (String) TextHelper.lookupKey(chars, map);
            }
        }
        MoonUtil.identifyFaceExpressionAndATags(this.context, (TextView) this.textView, previewText, 0);
        // LinkMovementMethod lets link spans in the displayed text respond to taps.
        this.textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final boolean isMiddleItem() {
        return true;
    }
}
