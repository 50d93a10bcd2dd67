/*
 * Sets up a LinearLayoutManager for a RecyclerView that turns off predictive item animations and
 * wraps each layout pass. If the parent class throws an Exception while laying out children, the
 * exception text is written to the debug log. The log tag and message are stored as shifted text
 * and restored by decode right before logging.
 */
package com.syradex.lite.vibe.app.internal.fragment.message;

import android.content.Context;

import androidx.appcompat.widget.DB;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;

public final class ChatListLinearLayoutManager extends LinearLayoutManager {

    public ChatListLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Returning false tells RecyclerView to skip the extra pre-layout pass that predictive
     * animations rely on.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    // Layout failures are logged instead of crashing the list
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            Logger.INSTANCE.debug(
                    decode("GlexPmwxPmrievPe}syxQerekiv"),
                    decode("srPe}syxGlmphvir i|gitxmsr ") + e);
        }
    }

    // Reverses the character shift applied to the embedded strings
    private static String decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            char c = encoded.charAt(i);
            // Only codes from '!' (33) through 127 are shifted, so the space inside the second log
            // message keeps its value.
            if (c <= '\u007f' && c >= '!') {
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative intermediate is moved up by 94 before the 33 offset is added back.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            chars[i] = c;
        }
        return new String(chars);
    }
}
