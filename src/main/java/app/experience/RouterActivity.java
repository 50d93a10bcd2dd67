/*
 * Routes an incoming launch to one of three destinations by an integer entry type in its extras,
 * then closes itself. The entry type is compared with RoomType ordinals, so the sender must put an
 * ordinal, and reordering that enum changes the routing. A pending update prompt takes priority
 * over every route. An entry type that is unreadable or matches none of the three simply finishes
 * the activity.
 */
package app.experience;

import app.fields.AppHelper;

import app.strings.ReviewConfig;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.home.HomeActivity;

import app.diag.MatchType;

import logging.Logger;

import app.di.FlagHelpers;

import analytics.AnalyticsTracker;

import app.update.UpdateChecker;

import app.room.LogUtils;
import app.room.RoomType;

import com.syradex.lite.vibe.app.R;

import mode.ChatMode;

public final class RouterActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        this.setContentView(R.layout.oib);
        // Stays null when there are no extras or the lookup throws. BaseBundle.getInt returns 0
        // for an absent key, so a missing key matches whichever RoomType has ordinal 0.
        Integer EntryType = null;
        int index = 0;

        try {
            BaseBundle extras = this.getIntent().getExtras();
            if (extras != null) {
                // Shift each printable character back to rebuild the extra key.
                char[] key = new char[12];
                for (int i = 0; i < 12; i++) {
                    int c = "rsxmj}ci|xve".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    key[i] = (char) c;
                }
                EntryType = extras.getInt(new String(key));
            }
        } catch (Exception e) {
        }

        // The update prompt is checked after reading extras but before routing, so a prompted
        // launch never reaches any destination.
        if (UpdateChecker.UpdateHelper.canShowUpdate()) {
            UpdateChecker.UpdateHelper.promptUpdate(this);
            this.finish();
            return;
        }

        int AnchorOnline = RoomType.AnchorOnline.ordinal();
        if (EntryType == null || EntryType.intValue() != AnchorOnline) {
            int MoneyOnline = RoomType.MoneyOnline.ordinal();
            if (EntryType == null || EntryType.intValue() != MoneyOnline) {
                RoomType anchorOffline = RoomType.AnchorOffline;
                int AnchorOffline = anchorOffline.ordinal();
                // No match among the three ordinals, null included, closes the activity without
                // starting anything.
                if (EntryType == null || EntryType.intValue() != AnchorOffline) {
                    this.finish();
                } else {
                    // AnchorOffline logs, records an analytics flag, and opens HomeActivity,
                    // forwarding the same ordinal as an extra.
                    Logger.info(ReviewConfig.decodeString("rsxmjmEgxmzmx}"), ReviewConfig.decodeString("erglsv qeryep sjjpmri"));
                    FlagHelpers.DefaultFlags.applyFlag(new AnalyticsTracker(ReviewConfig.decodeString("erglsvcsjjpmrifevcgpmgo")), false, 3);
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra(ReviewConfig.decodeString("rsxmj}ci|xve"), anchorOffline.ordinal());
                    this.startActivity(intent);
                    this.finish();
                }
            } else {
                Intent intent = this.getIntent();
                // MoneyOnline rebuilds its string extra key the same way as above and reads it
                // through LogUtils.getIntentString; index is still 0 here because nothing earlier
                // advanced it.
                char[] key = new char[10];
                for (; index < 10; index++) {
                    int c = "xevkixcymh".charAt(index);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    key[index] = (char) c;
                }
                String RoomExt = LogUtils.getIntentString(key, intent);
                // A null string ends onCreate here, before launchForContext and finish.
                if (RoomExt == null) {
                    return;
                }
                AppHelper.launchForContext(this, RoomExt, ChatMode.Notification, MatchType.Notification, null, 48);
                this.finish();
            }
        } else {
            // AnchorOnline opens the same Notification chat and match mode as MoneyOnline, and
            // also records an analytics flag after launching.
            String RoomExt = this.getIntent().getStringExtra(ReviewConfig.decodeString("xevkixcymh"));
            if (RoomExt == null) {
                return;
            }
            AppHelper.launchForContext(this, RoomExt, ChatMode.Notification, MatchType.Notification, null, 48);
            FlagHelpers.DefaultFlags.applyFlag(new AnalyticsTracker(ReviewConfig.decodeString("erglsvcsrpmricpsgepcrsxmcgpmgo")), false, 3);
            this.finish();
        }

    }

}
