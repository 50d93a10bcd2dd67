/*
 * Input field for a card expiry value that attaches a CardExpiryTextWatcher to itself when
 * constructed. The watcher writes formattedText and cursorPosition, which this view's getters do
 * not read. getMonth and getYear split the current text around a separator character and accept
 * only parts exactly two characters long.
 */
package com.renvero.yapsdk.yap.widget;

import strings.StringDecoder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lite.vibe.app.R;

public class CardExpiryEditView extends EditTextWrapper {
    public static final int INITIAL_VALUE = 0;
    /**
     * The last text produced by the watcher's afterTextChanged; onTextChanged compares against it
     * to tell whether a deletion removed only a separator.
     */
    public String formattedText;
    /**
     * Set by the watcher's onTextChanged and applied as the selection in afterTextChanged.
     */
    public int cursorPosition = INITIAL_VALUE;

    public interface TextChangeListener {
    }

    public CardExpiryEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new CardExpiryTextWatcher(this));
    }

    /**
     * Returns null for null or empty text, otherwise the text split around a single separator
     * character.
     */
    private String[] getTextWithoutInterval() {
        Editable editable = super.getText();
        if (editable == null) {
            return null;
        }
        String oriText = editable.toString();
        if (TextUtils.isEmpty(oriText)) {
            return null;
        }
        // decode the separator character
        char[] separator = new char[1];
        // Runs once, turning the one-character literal into the separator through DB.hW, then
        // wrapping a negative result by 94 into the range that starts at 33; characters outside
        // 33..127 pass through unchanged.
        for (int i = 0; i < 1; i++) {
            int c = "3".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            separator[i] = (char) c;
        }
        return oriText.split(new String(separator));
    }

    /**
     * Needs at least two parts and a first part of exactly two characters: two digits, the
     * separator, then two digits gives the first two digits; text with no separator yet gives
     * null.
     */
    public String getMonth() {
        String[] texts = getTextWithoutInterval();
        if (texts != null && texts.length > 1) {
            String month = texts[0];
            if (month != null && month.length() == 2) {
                return month;
            }
        }
        return null;
    }

    public String getTextInterval() {
        if (getText() == null) return null;
        // replaceAll treats its first argument as a regular expression and removes every match.
        return getText().toString().replaceAll(StringDecoder.decodeString("3"), StringDecoder.decodeString(""));
    }

    public String getYear() {
        String[] texts = getTextWithoutInterval();
        if (texts != null && texts.length > 1) {
            String month = texts[1];
            if (month != null && month.length() == 2) {
                // Although named month, the value is the second part, and it is passed as the
                // format argument of string resource s47.
                return getResources().getString(R.string.s47, month);
            }
        }
        return null;
    }

    public void setTextChangeListener(TextChangeListener listener) {
    }
}
