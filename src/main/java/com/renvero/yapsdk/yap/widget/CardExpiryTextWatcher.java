/*
 * Keeps the expiry field in the layout of two characters followed by a separator, capped at five
 * characters. onTextChanged records where the cursor should land in editView.cursorPosition and,
 * when a deletion removed only a separator, also deletes the character before it. afterTextChanged
 * reformats the whole text, stores the result in editView.formattedText and, when it differs,
 * rewrites the field and moves the cursor. Rewriting the text from inside these callbacks runs the
 * watcher again, and that second pass ends once the text already equals its formatted form.
 */
package com.renvero.yapsdk.yap.widget;

import Builders.CharArrayAppender;

import strings.StringDecoder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class CardExpiryTextWatcher implements TextWatcher {
    public final CardExpiryEditView editView;

    public CardExpiryTextWatcher(CardExpiryEditView editView) {
        this.editView = editView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A multi-character change at position 0 while the selection is at 0 leaves cursorPosition
        // as it was.
        if (start == 0 && count > 1) {
            if (editView.getSelectionStart() == 0) {
                return;
            }
        }

        String text = editView.getTextInterval();
        // Nothing is left once separators are removed, so there is nothing to track.
        if (TextUtils.isEmpty(text)) return;

        // A pure deletion: characters were removed and none were inserted.
        if (before > 0 && count == 0) {
            //touched delBtn
            editView.cursorPosition = start;
            if (TextUtils.isEmpty(editView.formattedText)) return;
            // Equal digit strings mean the deleted character was a separator; for example,
            // deleting the separator after "12" gives start 2, so index 1 ('2') is deleted and the
            // cursor goes to 1.
            if (text.equals(editView.formattedText.replaceAll(StringDecoder.decodeString("3"), StringDecoder.decodeString("")))) {
                //only a separator was removed, so remove the character before it as well
                StringBuilder buffer = new StringBuilder(editView.formattedText);
                buffer.deleteCharAt(start - 1);
                editView.cursorPosition = start - 1;
                editView.setText(buffer.toString());
            }
        } else {
            // Even positions sit right after a two-character group, which formatInputText follows
            // with a separator; for example, typing the second digit gives start 1 and count 1, so
            // 2 becomes cursor 3.
            int positionAfterAdd = start + count;
            if ((positionAfterAdd % 2) == 0) {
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
        String formattedText = formatInputText(text);
        editView.formattedText = formattedText;

        if (!formattedText.equals(text)) {
            editView.setText(formattedText);
            // Clamped because cursorPosition can pass the end, for example after the
            // five-character cap cuts the text.
            editView.setSelection(Math.min(editView.cursorPosition, formattedText.length()));
        }
    }


    /**
     * Strips separators, appends a separator after every second character, then keeps at most five
     * characters: "1" stays "1", "12" gains a trailing separator, and "1225" becomes two digits,
     * separator, two digits, separator, cut back to five.
     */
    private String formatInputText(String oriText) {
        if (TextUtils.isEmpty(oriText)) return "";
        //remove origin interval
        oriText = oriText.replaceAll(StringDecoder.decodeString("3"), StringDecoder.decodeString(""));
        if (TextUtils.isEmpty(oriText)) return "";
        StringBuilder buffer = new StringBuilder();
        for (int i = 1; i <= oriText.length(); i++) {
            if (i % 2 == 0) {
                buffer.append(oriText.charAt(i - 1));
                // decode the separator character and append it
                char[] separator = new char[1];
                // The separator is computed inline here by subtracting 37 and wrapping modulo 94.
                // The split in CardExpiryEditView relies on this being the same character.
                int c = "3".charAt(0);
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

        if (buffer.length() > 5) {
            return buffer.substring(0, 5);
        } else {
            return buffer.toString();
        }
    }


}
