/*
 * Routes one click handler to several unrelated actions, chosen by an integer fixed at
 * construction, on a target whose real type must match that integer. onClick switches on the
 * integer and casts the target, so a mismatched pair fails with ClassCastException on the first
 * click, not at construction.
 */
package app.popup;

import FormatUtil.MessageBuilder2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.view.View;

import app.account.view.AboutActivity;
import app.account.view.AccountOptionsActivity;
import app.binding2.ProfileFormBinding;
import app.experience.WebPayActivity;
import app.fragment.PrefsStore;
import app.game4.GameWallFragment2;
import app.logexport.ImageDialogs;
import app.state2.StateStore;
import app.ui.home.HomeTabsActivity;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.internal.activity.search.ImageMainWrapperActivity;

import dialog2.MessageDialog;

import game.proto.AppTile;
import game.proto.EntranceSetting;

import textutil.LongParser;

/**
 * Multi-purpose click listener.
 *
 * The 'viewId' selects the action; the target is held as Object
 * because its class depends on the action:
 *   viewId=0  → finish HomeTabsActivity
 *   viewId=1  → start AboutActivity
 *   viewId=2  → finish ImageMainWrapperActivity
 *   viewId=3  → store the number typed into a text field
 *   viewId=4  → open WebPayActivity with the entrance's web URL
 *   other     → dismiss a message dialog safely
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed per instance; any value outside 0 to 4 falls to the dialog-dismiss branch.
     */
    public final int viewId;
    public final Object target;

    public ClickDispatcher(final Object target, final int viewId) {
        this.viewId = viewId;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.viewId) {
            case 0: {
                ((HomeTabsActivity)this.target).finish();
                break;
            }
            case 1: {
                // Here the target must be an AccountOptionsActivity, which also serves as the
                // Context that starts the next screen.
                final AccountOptionsActivity settings = (AccountOptionsActivity)this.target;
                final String logTag = AccountOptionsActivity.logTag;
                settings.startActivity(new Intent((Context)settings, (Class)AboutActivity.class));
                break;
            }
            case 2: {
                ((ImageMainWrapperActivity)this.target).finish();
                break;
            }
            case 3: {

                final ProfileFormBinding binding = (ProfileFormBinding) this.target;
                Handler mainHandler = ImageDialogs.mainHandler;

                // Parse the field as a long (0 when it can't be parsed) and store it
                Editable text = binding.editText.getText();
                String inputStr = null;
                if (text != null) {
                    inputStr = text.toString();
                }
                // A null Editable leaves inputStr null, so a one-character default is built
                // instead and the parse below works on that default.
                if (inputStr == null) {
                    char[] chars = new char[1];
                    int c = "4".charAt(0);
                    // Only printable ASCII from 33 to 127 is changed: 37 is subtracted, a negative
                    // remainder mod 94 is lifted by 94, and 33 is added back. For a char of 35:
                    // 35-37 = -2, -2 % 94 = -2, plus 94 is 92, plus 33 gives 125.
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        c = (shifted < 0 ? shifted + 94 : shifted) + 33;
                    }
                    chars[0] = (char) c;
                    inputStr = new String(chars);
                }
                Long tagValue = LongParser.parseOrNull(inputStr);
                // A null from parseOrNull, meaning unparseable text, becomes 0, so a value is
                // stored even for bad input.
                long val = (tagValue != null) ? tagValue.longValue() : 0L;

                // The storage key is rebuilt on every click with the same character rotation, over
                // 13 characters.
                char[] keyChars = new char[13];
                for (int i = 0; i < 13; i++) {
                    int c = "oi}cstircxmqi".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    keyChars[i] = (char) c;
                }
                String key = new String(keyChars);
                // The value goes first and the key second in this put call.
                PrefsStore.put(Long.valueOf(val), key);
                break;
            }
            case 4: {
                final GameWallFragment2 game = (GameWallFragment2) this.target;
                final EntranceSetting currentRewardItem = game.pendingPopup;
                // Nothing happens unless both the pending popup and its entrance tile are present.
                if (currentRewardItem != null) {
                    final AppTile tile = currentRewardItem.getEntrance();
                    if (tile != null) {
                        final Object instance = RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
                        // A missing StateStore instance stops the click with an
                        // IllegalStateException.
                        if (instance == null) {
                            final String message = MessageBuilder2.build("Riih mqtp ", new StringBuilder(), StateStore.class, " mrxivjegi");
                            throw new IllegalStateException(message.toString());
                        }
                        // The tile's web path is appended to the base URL with no separator added,
                        // so any slash must already be on one side.
                        final String string2 = ((StateStore) instance).getBaseUrl() + tile.getWeb_url();
                        WebPayActivity.Launcher.launch(game.getActivity(),
                                string2, true, null, null, null);
                    }
                }
                break;
            }
            default: {
                ((MessageDialog)this.target).dismissSafely();
                break;
            }
        }
    }
}
