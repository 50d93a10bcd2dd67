/*
 * Card number input field formatted by the CardNumberTextWatcher attached in its constructor.
 * getTextTrim returns the text with the formatting pattern removed, and the watcher shares
 * cursorPosition and lastText with this view.
 */
package com.base.paysdk.pay.widget;

import strings.StringDecoder;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.syradex.lib.images.wrapper.EditTextWrapper;

public class CardNumberEditView extends EditTextWrapper {
    public static final int DEFAULT_INDEX = 0;
    public int cursorPosition;
    public String lastText;

    public CardNumberEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        addTextChangedListener(new CardNumberTextWatcher(this));
    }

    public String getTextTrim() {
        Editable editable = getText();
        if (editable != null) {
            String str = editable.toString();
            return str.replaceAll(StringDecoder.decodeString("1"), StringDecoder.decodeString(""));
        }
        // A missing Editable gives an empty string, whereas the expiry view returns null.
        return "";
    }

    public void setTextChangeListener(TextChangeListener listener) {
        // do nothing
    }

    public interface TextChangeListener {
    }
}
