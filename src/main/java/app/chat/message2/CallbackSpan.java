/*
 * A clickable text span that runs an optional callback on tap and paints its text in a fixed
 * color, with the default link underline turned off.
 */
package app.chat.message2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CallbackSpan extends ClickableSpan {
    public final Function0<Unit> callback;
    public final int color;

    public CallbackSpan(Function0<Unit> function0, int i) {
        this.callback = function0;
        this.color = i;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Function0<Unit> function0 = this.callback;
        // With a null callback the span does nothing on tap, but it still draws in its color.
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }
}
