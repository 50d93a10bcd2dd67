/*
 * Groups a card number into blocks of four separated by a computed character. onTextChanged works
 * out the caret position and handles the deletion of a separator. afterTextChanged rebuilds the
 * grouped text from the plain characters and writes it back. State passes between the callbacks
 * through the view's cursorPosition and lastText fields.
 */
package com.base.paysdk.pay.widget;

import Builders.CharArrayAppender;

import strings.StringDecoder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class CardNumberTextWatcher implements TextWatcher
{
    public final CardNumberEditView view;

    public CardNumberTextWatcher(CardNumberEditView view)
    {
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        if (view.getText() != null)
        {
            String str = view.getText().toString();
            if (TextUtils.isEmpty(str))
                return;
            String newText;
            if (TextUtils.isEmpty(str))
            {
                newText = new String(new char[0]);
            } else
            {
                // Removes matches of the pattern from StringDecoder.decodeString("1"), leaving
                // only the characters to regroup.
                String plainText = str.replaceAll(StringDecoder.decodeString("1"), StringDecoder.decodeString(""));
                if (TextUtils.isEmpty(plainText))
                {
                    newText = StringDecoder.decodeString("");
                } else
                {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 1; i <= plainText.length(); i++)
                    {
                        // The i != length test keeps a separator off the end: "12345678" becomes
                        // "1234", separator, "5678", while "1234" stays four characters. There is
                        // no length cap.
                        if (i % 4 == 0 && i != plainText.length())
                        {
                            builder.append(plainText.charAt(i - 1));
                            char[] chars = new char[1];
                            int code = "1".charAt(0);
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
                    newText = builder.toString();
                }
            }
            // Stored even when the text is unchanged, so onTextChanged always compares against the
            // latest formatted text.
            view.lastText = newText;
            // setText re-enters this watcher; the second pass rebuilds identical text, so this
            // check stops the recursion.
            if (!newText.equals(str))
            {
                view.setText(newText);
                // Clamped so a predicted caret beyond the rebuilt text lands at its end.
                view.setSelection(Math.min(view.cursorPosition, newText.length()));
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int count, int after)
    {
        // Per the platform contract the last two arguments are the replaced and inserted lengths.
        // Multi-character insertions at offset 0 with the caret at 0 skip caret handling.
        if (start == 0 && after > 1 && view.getSelectionStart() == 0)
            return;
        String textTrim = view.getTextTrim();
        if (TextUtils.isEmpty(textTrim))
            return;
        // Text was removed and nothing was inserted.
        if (count > 0 && after == 0)
        {
            // Delete the data and keep the cursor in the normal position
            view.cursorPosition = start;
            if (TextUtils.isEmpty(view.lastText))
                return;
            // Equal trimmed texts mean only a separator was deleted. The character before it is
            // removed from lastText as well, so the backspace deletes a digit.
            if (textTrim.equals(view.lastText.replaceAll(StringDecoder.decodeString("1"), StringDecoder.decodeString(""))))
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
            // Example: with "1234" shown, typing a fifth digit at start 4 gives 5, so the caret
            // moves to 6, after the new separator and digit.
            if (position % 5 == 0)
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
