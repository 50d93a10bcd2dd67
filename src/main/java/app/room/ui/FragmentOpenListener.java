/*
 * Click handler that opens a ClueDialogFragment over the current activity and passes it the rule
 * text from the first fragment's room list. A fixed tag is used to look for an existing instance.
 * If one is found, it is passed to the transaction's kJ; otherwise a new dialog carrying the rule
 * in its arguments is added under that tag. Either way i5 then runs on the transaction. The button
 * stays unclickable until ClickReenabler runs 600 ms later.
 */
package app.room.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.fragment.DeviceUtils;
import app.live.model2.RoomListResponse;

public final class FragmentOpenListener implements View.OnClickListener {
    public final MainTabsFragment fragment;
    public final View view;

    public FragmentOpenListener(ImageView view, MainTabsFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        View button = this.view;
        button.setClickable(false);
        MainTabsFragment mainTabsFragment = this.fragment;
        int order = ClueDialogFragment.DEFAULT_ORDER;
        FragmentActivity activity = mainTabsFragment.requireActivity();
        RoomListResponse roomList = mainTabsFragment.firstFragment.roomList;
        String rule = null;
        if (roomList != null) rule = roomList.getRule();
        // The rule falls back to a non-null empty string when the room list or its rule is null,
        // so the bundle never receives null.
        if (rule == null) rule = new String(new char[0]);
        // When DeviceUtils.isInvalid reports the activity, or the activity is null, no transaction
        // is made, but the button is still re-enabled below.
        if (!DeviceUtils.isInvalid(activity) && activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                androidx.fragment.app.g transaction = new androidx.fragment.app.g(manager);
                char[] tagChars = new char[23];
                for (int i = 0; i < 23; i++) {
                    // The tag is decoded by subtracting 37, wrapping modulo 94 and adding 33 for
                    // codes 33..127; it must stay identical to the add tag below, or lookups would
                    // never find the added dialog.
                    int c = "JerwGpyfVeroVypiwHmepsk".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) shifted += 94;
                        c = shifted + 33;
                    }
                    tagChars[i] = (char) c;
                }
                Fragment existing = manager.findFragmentByTag(new String(tagChars));
                if (existing != null) {
                    transaction.kJ(existing);
                } else {
                    ClueDialogFragment dialog = new ClueDialogFragment();
                    Bundle bundle = new Bundle();
                    char[] keyChars = new char[17];
                    for (int i = 0; i < 17; i++) {
                        // The argument key is decoded with the same arithmetic from 17 characters.
                        int c = "oi}cvypiwcgsrxirx".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) shifted += 94;
                            c = shifted + 33;
                        }
                        keyChars[i] = (char) c;
                    }
                    bundle.putString(new String(keyChars), rule);
                    dialog.setArguments(bundle);
                    char[] addTagChars = new char[23];
                    for (int i = 0; i < 23; i++) {
                        // The same 23-character source string as the lookup tag, decoded
                        // identically.
                        int c = "JerwGpyfVeroVypiwHmepsk".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) shifted += 94;
                            c = shifted + 33;
                        }
                        addTagChars[i] = (char) c;
                    }
                    transaction.eI(0, dialog, new String(addTagChars), 1);
                }
                transaction.i5(true, true);
            }
        }
        // Posted on every click, whether or not a dialog was shown, so the button cannot stay
        // disabled.
        button.postDelayed(new ClickReenabler(button), 600L);
    }
}
