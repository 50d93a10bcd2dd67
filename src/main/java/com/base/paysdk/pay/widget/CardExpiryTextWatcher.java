/*
 * Keeps an expiry field in a two characters, separator, two characters shape. onTextChanged
 * predicts where the caret should land and handles the deletion of a separator, then
 * afterTextChanged rebuilds the text from its plain characters and writes it back. State passes
 * between the two callbacks through the view's cursorPosition and lastText fields.
 */
package com.base.paysdk.pay.widget;

import Builders.CharArrayAppender;

import strings.StringDecoder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class CardExpiryTextWatcher implements TextWatcher
{
    public final CardExpiryEditView view;

    public CardExpiryTextWatcher(CardExpiryEditView view)
    {
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        String str;
        if (view.getText() != null)
            str = view.getText().toString();
        else
            str = null;
        if (TextUtils.isEmpty(str))
            return;
        String newText;
        if (TextUtils.isEmpty(str))
        {
            newText = new String(new char[0]);
        } else
        {
            // Removes matches of the pattern from StringDecoder.decodeString("3"), leaving only
            // the characters to regroup.
            String plainText = str.replaceAll(StringDecoder.decodeString("3"), StringDecoder.decodeString(""));
            if (TextUtils.isEmpty(plainText))
            {
                newText = StringDecoder.decodeString("");
            } else
            {
                StringBuilder builder = new StringBuilder();
                // A computed separator follows every second plain character; for example "1225"
                // builds "12", separator, "25", separator, which is six characters before the cut
                // below.
                for (int i = 1; i <= plainText.length(); i++)
                {
                    if (i % 2 == 0)
                    {
                        builder.append(plainText.charAt(i - 1));
                        char[] chars = new char[1];
                        int code = "3".charAt(0);
                        // decode the encoded character
                        if (code <= 127 && code >= 33)
                        {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0)
                                shifted += 94;
                            code = shifted + 33;
                        }
                        chars[0] = (char) code;
                        CharArrayAppender.append(chars, builder);
                    } else
                    {
                        builder.append(plainText.charAt(i - 1));
                    }
                }
                // Caps the result at five characters, so anything typed beyond month and year is
                // dropped.
                if (builder.length() > 5)
                    newText = builder.substring(0, 5);
                else
                    newText = builder.toString();
            }
        }
        // Stored even when the text is unchanged, so onTextChanged always compares against the
        // latest formatted text.
        view.lastText = newText;
        // setText re-enters this watcher; on that pass the rebuilt text equals the current text,
        // so this check ends the recursion.
        if (!newText.equals(str))
        {
            view.setText(newText);
            // Clamped because cursorPosition can point past the end, for example 5 against a
            // four-character result.
            view.setSelection(Math.min(view.cursorPosition, newText.length()));
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int count, int after)
    {
        // Under the platform contract the third and fourth arguments are the lengths of the
        // replaced and the inserted text. Multi-character insertions at offset 0 with the caret at
        // 0 skip caret handling.
        if (start == 0 && after > 1 && view.getSelectionStart() == 0)
            return;
        String textInterval = view.getTextInterval();
        if (TextUtils.isEmpty(textInterval))
            return;
        // Text was removed and nothing was inserted.
        if (count > 0 && after == 0)
        {
            // Delete the data and keep the cursor in the normal position
            view.cursorPosition = start;
            if (TextUtils.isEmpty(view.lastText))
                return;
            // If removing the pattern gives the same characters before and after, only a separator
            // was deleted. The character before it is then also removed from lastText, so the
            // backspace still deletes a digit.
            if (textInterval.equals(view.lastText.replaceAll(StringDecoder.decodeString("3"), StringDecoder.decodeString(""))))
            {
                StringBuilder builder = new StringBuilder(view.lastText);
                int position = start - 1;
                builder.deleteCharAt(position);
                view.cursorPosition = position;
                view.setText(builder.toString());
            }
        } else
        {
            // Analyze the cursor position after data input
            int position = start + after;
            // Example: typing the second digit at start 1 gives 2, so the caret moves to 3, past
            // the separator afterTextChanged appends; odd positions need no skip.
            if (position % 2 == 0)
                view.cursorPosition = position + 1;
            else
                view.cursorPosition = position;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
}
