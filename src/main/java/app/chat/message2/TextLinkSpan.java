/*
 * A clickable span that hands its stored text to a callback when tapped. It draws in the
 * R.color.cvr color with no underline.
 */
package app.chat.message2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.syradex.lite.vibe.app.R;

import app.activity.AppResources;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TextLinkSpan extends ClickableSpan {
    public final Function1<String, Unit> callback;
    public final String text;

    public TextLinkSpan(String str, Function1<String, Unit> textClickCallback) {
        this.callback = textClickCallback;
        this.text = str;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Function1<String, Unit> function1 = this.callback;
        String str = this.text;
        // A null text is replaced by an empty string, so the callback always receives a non-null
        // String.
        if (str == null) {
            str = new String(new char[0]);
        }
        function1.invoke(str);
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // The default link style is applied first, so the color and underline settings that follow
        // override it.
        super.updateDrawState(textPaint);
        textPaint.setColor(AppResources.getDimensionById(R.color.cvr));
        textPaint.setUnderlineText(false);
    }
}
