/*
 * A clickable span that, on tap, builds a fixed 13-character text and passes it to
 * GlideOptionsFactory.sendChars with the shared Logger and the owning adapter's log tag. It then
 * sends the uid from the stored NimChatUserInfo to the callback. The span draws in the R.color.cvr
 * color with no underline.
 */
package app.chat.message2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.NimChatUserInfo;

import app.activity.AppResources;
import logging.Logger;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.GlideOptionsFactory;

public final class UserLinkSpan extends ClickableSpan {
    public final Function1<String, Unit> callback;
    public final NimChatUserInfo userInfo;
    public final ChatMessageAdapter owner;

    public UserLinkSpan(ChatMessageAdapter chatMessageAdapter, Function1<String, Unit> userClickCallback, NimChatUserInfo nimChatUserInfo) {
        this.owner = chatMessageAdapter;
        this.callback = userClickCallback;
        this.userInfo = nimChatUserInfo;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Logger logger = Logger.INSTANCE;
        String logTag = this.owner.logTag;
        // decode the stored text character by character
        char[] chars = new char[13];
        // Codes from 33 to 127 go through DB.hW, are wrapped to non-negative by adding 94, and are
        // offset by 33; spaces and any code outside that range are copied unchanged.
        for (int i = 0; i < 13; i++) {
            int charAt = "sr wter gpmgo".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        GlideOptionsFactory.sendChars(chars, logger, logTag);
        // userInfo is used without a null check, so the span must be built with a non-null
        // NimChatUserInfo. The uid is read at click time, not when the span is created.
        String uid = this.userInfo.getUid();
        this.callback.invoke(uid);
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // The default link style is applied first, so the color and underline settings after it
        // override it.
        super.updateDrawState(textPaint);
        textPaint.setColor(AppResources.getDimensionById(R.color.cvr));
        textPaint.setUnderlineText(false);
    }
}
