/*
 * Handles a tap on the layout by first blocking further taps on it. If the host activity is not
 * finishing and the popup exists but is not showing, it starts a config load when no photo-wall
 * configs are held, and records an analytics event with the current tab name. It then shows the
 * popup below the anchor view, changes the arrow image and asks the host to refresh. The layout is
 * always unblocked 600 ms later by PhotoWallReenableRunnable, whichever branch ran. All of this
 * state is read from the shared PhotoWallHolder.
 */
package app.bonus2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.PhotoWallConfigData;

import analytics.AnalyticsTracker;
import vmutil.CommonUtils;
import app.avatar2.ConfigLoader;
import app.avatar2.LiveRoomViewModel;
import app.di.FlagHelpers;
import app.strings.StringTable;
import app.text.EventSender;
import app.utils.Coroutines;

import java.util.List;

public final class PhotoWallPopupListener implements View.OnClickListener {
    public final View clickTarget;
    public final PhotoWallHolder host;

    public PhotoWallPopupListener(LinearLayout linearLayout, PhotoWallHolder photoWallHolder) {
        this.clickTarget = linearLayout;
        this.host = photoWallHolder;
    }

    @Override
    public final void onClick(View view) {
        // Blocking first means repeated taps within 600 ms cannot reach the show path twice.
        this.clickTarget.setClickable(false);

        View anchorView = this.host.anchorView;
        if (anchorView == null) {
            anchorView = null;
        }

        Activity hostActivity = this.host.hostActivity;
        // When the activity is finishing, nothing runs except the delayed re-enable at the end.
        if (!(hostActivity == null ? null : hostActivity).isFinishing()) {
            PopupWindow localPopupWindow = this.host.popup;
            // A null popup, or one that is already showing, skips everything up to the re-enable.
            if (localPopupWindow != null && !localPopupWindow.isShowing()) {
                List<PhotoWallConfigData> configs = this.host.photoWallConfigs;
                // A null or empty config list starts a load, but the popup still opens below with
                // whatever the holder has now; the load does not block it.
                if (configs == null || configs.isEmpty()) {
                    final LiveRoomViewModel localViewModel = this.host.viewModel;
                    if (localViewModel != null) {
                        // Undo the character shift over the printable ASCII range
                        char[] table = new char[9];
                        for (int i = 0; i < 9; i++) {
                            int charAt = "rixcivvsv".charAt(i);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int shifted = charAt % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            table[i] = (char) charAt;
                        }
                        final String configName = new String(table);
                        // ConfigLoader is given the decoded name and the view model, and is
                        // launched in the scope obtained from that view model.
                        Coroutines.CoroutineLauncher.launch(CommonUtils.getViewModelScope(localViewModel), null, null, new ConfigLoader(configName, localViewModel, null), 3);
                    }
                }

                // Maps the current tab's string resource id to the tab name used in the event; any
                // other id gives an empty name.
                final int localCurrentTabId = this.host.currentTabId;
                String tabName;
                switch (localCurrentTabId) {
                    case R.string.ncf: {
                        char[] table = new char[10];
                        for (int i = 0; i < 10; i++) {
                            int charAt = "tlsxsc{epp".charAt(i);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int shifted = charAt % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            table[i] = (char) charAt;
                        }
                        tabName = new String(table);
                        break;
                    }
                    case R.string.nd_: {
                        char[] table2 = new char[10];
                        for (int i = 0; i < 10; i++) {
                            int charAt = "tevx}c{epp".charAt(i);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int shifted = charAt % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            table2[i] = (char) charAt;
                        }
                        tabName = new String(table2);
                        break;
                    }
                    case R.string.nca: {
                        char[] table3 = new char[9];
                        for (int i = 0; i < 9; i++) {
                            int charAt = "pmzic{epp".charAt(i);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int shifted = charAt % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            table3[i] = (char) charAt;
                        }
                        tabName = new String(table3);
                        break;
                    }
                    default: {
                        char[] table4 = new char[0];
                        tabName = new String(table4);
                        break;
                    }
                }

                // Module value for the event, built with the same shift loop as the tab names.
                char[] moduleTable = new char[4];
                for (int i = 0; i < 4; i++) {
                    int charAt = "wls{".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    moduleTable[i] = (char) charAt;
                }
                String moduleCode = new String(moduleTable);

                // Both values are static fields of PhotoWallHolder, so they are shared by every
                // holder rather than read from this one.
                String currentCode = PhotoWallHolder.currentCode;
                String transServer = PhotoWallHolder.transServer;
                AnalyticsTracker tracker = new AnalyticsTracker(StringTable.ReviewConfig.decodeString("jmpxivctstcyt"));
                // Each putTwoMappings call adds two key/value pairs to the tracker; applyFlag is
                // called only after all four pairs are in.
                EventSender.WindowInsetsHandler.putTwoMappings("x}ti", tracker, moduleCode, "jmpxiv", currentCode);
                EventSender.WindowInsetsHandler.putTwoMappings("glsswi", tracker, transServer, "jvsq", tabName);
                FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);

                // The popup is shown only after the event is recorded, dropped below anchorView.
                localPopupWindow.showAsDropDown(anchorView);

                ImageView localImageView = this.host.arrowView;
                (localImageView != null ? localImageView : null).setImageResource(R.mipmap.m7o);
                // refreshState runs after the popup and arrow have changed, so the host sees the
                // shown state.
                this.host.refreshState();
            }
        }
        // Posted on every path, including a finishing activity or an already-open popup, so the
        // layout never stays unclickable.
        this.clickTarget.postDelayed(new PhotoWallReenableRunnable(this.clickTarget), 600L);
    }
}
