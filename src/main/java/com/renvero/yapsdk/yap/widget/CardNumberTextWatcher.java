/*
 * Keeps a card number in groups of four characters, with a separator between groups but never a
 * trailing one, and no cap on length. onTextChanged records the cursor target and, when a deletion
 * removed only a separator, also deletes the digit before it. afterTextChanged reformats the text,
 * stores it in editView.formattedText and, when it differs, rewrites the field and sets the
 * selection. Rewriting the text from inside the callbacks runs the watcher again, and that pass
 * ends once the text is already formatted.
 */
package com.renvero.yapsdk.yap.widget;

import Builders.CharArrayAppender;

import strings.StringDecoder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class CardNumberTextWatcher implements TextWatcher {
    public final CardNumberEditView editView;

    public CardNumberTextWatcher(CardNumberEditView editView) {
        this.editView = editView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A multi-character change at position 0 while the selection is at 0 leaves cursorPosition
        // unchanged.
        if (start == 0 && count > 1) {
            if (editView.getSelectionStart() == 0) {
                return;
            }
        }

        String text = editView.getTextTrim();
        if (TextUtils.isEmpty(text)) return;

        // Pure deletion: with formatted text of four digits, a separator and "5", deleting the
        // separator (start 4) leaves the digits unchanged, so index 3 is also deleted and the
        // cursor goes to 3.
        if (before > 0 && count == 0) {
            //touched delBtn
            editView.cursorPosition = start;
            if (TextUtils.isEmpty(editView.formattedText)) return;
            if (text.equals(editView.formattedText.replaceAll(StringDecoder.decodeString("1"), StringDecoder.decodeString("")))) {
                //only a separator was removed, so remove the character before it as well
                StringBuilder buffer = new StringBuilder(editView.formattedText);
                buffer.deleteCharAt(start - 1);
                editView.cursorPosition = start - 1;
                editView.setText(buffer.toString());
            }
        } else {
            // Each group plus its separator spans five positions; typing a fifth digit gives start
            // 4 and count 1, so 5 becomes cursor 6, just after the digit that follows the newly
            // inserted separator.
            int positionAfterAdd = start + count;
            if ((positionAfterAdd % 5) == 0) {
                //move the cursor past the separator
                editView.cursorPosition = positionAfterAdd + 1;
            } else {
                editView.cursorPosition = positionAfterAdd;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editView.getText() == null) {
            return;
        }
        String text = editView.getText().toString();
        if (TextUtils.isEmpty(text)) return;

        String formattedText = getFormattedText(text);
        editView.formattedText = formattedText;

        if (!formattedText.equals(text)) {
            editView.setText(formattedText);
            // Clamped so the selection never passes the end of the rewritten text.
            editView.setSelection(Math.min(editView.cursorPosition, formattedText.length()));
        }
    }


    /**
     * Strips separators, then appends a separator after each fourth character unless it is the
     * last: "12345678" becomes "1234", separator, "5678", and "1234" gets no separator.
     */
    private String getFormattedText(String oriText) {
        if (TextUtils.isEmpty(oriText)) return "";
        //remove origin interval
        oriText = oriText.replaceAll(StringDecoder.decodeString("1"), StringDecoder.decodeString(""));
        if (TextUtils.isEmpty(oriText)) return "";
        StringBuilder buffer = new StringBuilder();
        for (int i = 1; i <= oriText.length(); i++) {
            if (i % 4 == 0 && i != oriText.length()) {
                buffer.append(oriText.charAt(i - 1));
                // decode the separator character and append it
                char[] separator = new char[1];
                // The separator is computed inline by the same shift-by-37, modulo-94 arithmetic;
                // getTextTrim's pattern must match this character for the digit comparison in
                // onTextChanged to work.
                int c = "1".charAt(0);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                separator[0] = (char) c;
                CharArrayAppender.appendChars(separator, buffer);
            } else {
                buffer.append(oriText.charAt(i - 1));
            }
        }
        return buffer.toString();
    }
}
