/*
 * Card expiry input field whose text is kept formatted by the CardExpiryTextWatcher attached in
 * the constructor. getMonth and getYear read the formatted text back by splitting it on one
 * computed separator character. The watcher and this view share cursorPosition and lastText, which
 * carry the intended caret offset and the last formatted text between the watcher's callbacks.
 */
package com.base.paysdk.pay.widget;

import strings.StringDecoder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lite.vibe.app.R;

public class CardExpiryEditView extends EditTextWrapper {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Caret offset the watcher computes in onTextChanged and applies in afterTextChanged, clamped
     * there to the text length.
     */
    public int cursorPosition;
    /**
     * Last text written by the watcher's afterTextChanged; onTextChanged compares against it to
     * detect a deletion that removed only formatting characters.
     */
    public String lastText;

    public CardExpiryEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        addTextChangedListener(new CardExpiryTextWatcher(this));
    }

    public String getYear() {
        String[] array = getTextWithoutInterval();
        // Needs at least two parts and exactly two characters in the second one, so a partial
        // entry such as a month alone yields null.
        if (array != null && array.length > 1 && array[DEFAULT_INDEX + 1] != null && array[DEFAULT_INDEX + 1].length() == 2) {
            return getResources().getString(R.string.expiry_year_format, array[DEFAULT_INDEX + 1]);
        }
        return null;
    }

    public String getMonth() {
        String[] array = getTextWithoutInterval();
        // Also requires a second part, so a month typed before the separator is added returns
        // null.
        if (array != null && array.length > 1 && array[DEFAULT_INDEX] != null && array[DEFAULT_INDEX].length() == 2) {
            return array[DEFAULT_INDEX];
        }
        return null;
    }

    private String[] getTextWithoutInterval() {
        Editable editable = super.getText();
        if (editable != null) {
            String str = editable.toString();
            if (!TextUtils.isEmpty(str)) {
                // Builds one separator character by shifting the literal's code and wrapping it
                // with 94 plus an offset of 33; split treats it as a regular expression.
                char[] chars = new char[1];
                for (int i = 0; i < 1; i++) {
                    int code = "3".charAt(i);
                    // decode the encoded character
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[i] = (char) code;
                }
                return str.split(new String(chars));
            }
        }
        return null;
    }

    public String getTextInterval() {
        if (getText() != null) {
            return getText().toString().replaceAll(StringDecoder.decodeString("3"), StringDecoder.decodeString(""));
        }
        return null;
    }

    public void setTextChangeListener(TextChangeListener listener) {
        // do nothing
    }

    public interface TextChangeListener {
    }
}
