/*
 * A Glide target that appends a loaded drawable to a message being built and then shows the
 * result. When the drawable arrives, it is sized and wrapped in a CenteredDrawableSpan over one
 * newly appended character. A color span is laid from just past the nickname to the end, and the
 * text view receives the whole builder. Failed or cleared loads leave the text view as it was.
 */
package app.chat.message2;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

import app.activity.AppResources;
import app.message.GiftRecord;
import app.text.span2.CenteredDrawableSpan;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.fragment.AppUtils;

public final class EmojiSpanTarget extends CustomTarget {
    public final SpannableStringBuilder builder;
    public final GiftRecord userInfo;
    public final TextView textView;

    public EmojiSpanTarget(SpannableStringBuilder spannableStringBuilder, GiftRecord giftRecord, TextView textView) {
        this.builder = spannableStringBuilder;
        this.userInfo = giftRecord;
        this.textView = textView;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        // Width 24 and height 20 are scaled through AppUtils.dipScale and truncated to int. The
        // span then draws the drawable within these bounds.
        drawable.setBounds(0, 0, (int) AppUtils.dipScale(24), (int) AppUtils.dipScale(20));
        CenteredDrawableSpan centeredDrawableSpan = new CenteredDrawableSpan(drawable);
        // decode the stored placeholder character that carries the image span
        char[] chars = new char[1];
        int charAt = "e".charAt(0);
        // Character codes from 33 to 127 are shifted down by 37 and wrapped into 33..126 by the
        // modulo and the fix-up for negatives; any other code passes through unchanged.
        if (charAt <= 127 && charAt >= 33) {
            charAt -= 37;
            int shifted = charAt % 94;
            charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
        }
        chars[0] = (char) charAt;
        this.builder.append((CharSequence) new String(chars));
        SpannableStringBuilder spannableStringBuilder = this.builder;
        // The image span covers exactly the character just appended, from length minus one to
        // length.
        spannableStringBuilder.setSpan(centeredDrawableSpan, spannableStringBuilder.length() - 1, this.builder.length(), 33);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppResources.getDimensionById(R.color.cvr));
        String nickName = this.userInfo.getNickName();
        // The color starts two characters past the nickname length. With a three-letter nickname
        // it starts at index 5, and with a null nickname at 2. It runs to the end, so the image
        // character is included. The builder must already be at least that long, or setSpan
        // rejects the range.
        this.builder.setSpan(colorSpan, (nickName != null ? nickName.length() : 0) + 2, this.builder.length(), 33);
        this.textView.setText(this.builder);
    }
}
