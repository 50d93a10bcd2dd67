// Stand-in for the IM UI kit's EmoticonPickerView (com.netease.nim.uikit.business.session.emoji),
// which no registry serves. The kit's emoji pictures and stickers are not part of this app, so the
// picker is a grid of the platform's emoji characters and a delete key; a tap hands the emoji's text
// (or "/DEL") to the listener given to show().
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

public class EmoticonPickerView extends GridLayout {
    private static final int COLUMNS = 8;
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int EMOJI_COUNT = 39;
    private static final String DELETE_KEY = "/DEL";

    private IEmoticonSelectedListener listener;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
    }

    /** Fills the grid on first use and sends the taps to listener from now on. */
    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        if (getChildCount() > 0) {
            return;
        }
        for (int i = 0; i < EMOJI_COUNT; i++) {
            String emoji = new String(Character.toChars(FIRST_EMOJI + i));
            addKey(emoji, emoji);
        }
        addKey("\u232B", DELETE_KEY);
    }

    private void addKey(String label, final String key) {
        TextView view = new TextView(getContext());
        view.setText(label);
        view.setTextSize(24f);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiSelected(key);
            }
        });
        addView(view);
    }
}
