/*
 * Card number input field that attaches a CardNumberTextWatcher to itself when constructed. It
 * exposes formattedText and cursorPosition, which the watcher reads and writes. getTextTrim
 * returns the number with separators removed.
 */
package com.renvero.yapsdk.yap.widget;

import strings.StringDecoder;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.syradex.lib.images.wrapper.EditTextWrapper;

public class CardNumberEditView extends EditTextWrapper {
    public static final int INITIAL_VALUE = 0;
    public String formattedText;
    public int cursorPosition = INITIAL_VALUE;

    public interface TextChangeListener {

    }


    public CardNumberEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CardNumberTextWatcher watcher = new CardNumberTextWatcher(this);
        addTextChangedListener(watcher);
    }

    public void setTextChangeListener(TextChangeListener listener) {
    }

    public String getTextTrim() {
        Editable editable = getText();
        if (editable != null) {
            // Returns an empty string when there is no Editable; replaceAll removes every match of
            // the decoded pattern, read as a regular expression.
            return editable.toString().replaceAll(StringDecoder.decodeString("1"), StringDecoder.decodeString(""));
        } else {
            return new String();
        }
    }


}
