/*
 * Routes a single View click to one of seven behaviours, chosen by the integer type fixed at
 * construction, with target holding the object that behaviour acts on. Each case casts target to
 * the class it expects, so the type and target passed to the constructor must match or the click
 * throws ClassCastException. The cases close a search screen, flip a stored preference and mirror
 * it onto the window's secure flag, dismiss dialogs, open a highlights dialog or a web payment
 * page with analytics events, or forward the click to a capture layout's listener. Nothing is kept
 * between clicks apart from the two final fields.
 */
package app.home2;

import app.ui5.FullBleedDialog;
import app.offline.GarveFenHelper;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.account.view.AboutActivity;
import logging.Logger;
import app.activity.ToastUtils;
import app.anim.MomentDialog;
import app.bag3.LiveRoomViewModel;
import app.binding2.Session;
import app.call.model.BooleanHolder;
import eventbus.EventBus;
import app.experience.WebPayActivity;
import app.live.room.ui.SearchActivity;
import app.live.ui4.LiveHighlightsFragment;
import app.logexport.ImageDialogs;
import app.prefs.PrefsAccess;
import app.strings.ReviewConfig;
import app.room.util.AppUtils;
import app.storage.PrefsStore;
import eventparams.TrackerParams;
import app.ui.floating.FloatingPanel;
import app.view.contract.OverlayView;
import app.view.registry.OverlayViewRegistry;
import app.ui6.ViewUtils;
import analytics.AnalyticsTracker;

import kotlin.Lazy;

import capture.CaptureClickListener;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.luck.picture.lib.camera.view.CaptureLayout;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Object the selected case acts on; its runtime class must match what that case casts it to.
     */
    public final Object target;
    /**
     * Selects the case in onClick; values other than 0 to 5 fall to the default branch, which
     * expects a CaptureLayout.
     */
    public final int type;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Only case 5 assigns uid; it stays null until the user profile supplies one.
        String uid = null;
        switch (this.type) {
            case 0:
                SearchActivity searchActivity = (SearchActivity) this.target;
                int zero = SearchActivity.ZERO;
                searchActivity.finish();
                return;
            case 1:
                Session session = (Session) this.target;
                Handler handler = ImageDialogs.mainHandler;
                View view = session.toggle;
                Lazy prefsHolder = PrefsAccess.holder;
                // The new value is the inverse of the stored flag, so each click toggles it; the
                // view's selected state, the preference, the log line, the window flag, the toast
                // and the event all receive this same value.
                boolean enabled = !PrefsAccess.readFlagL();
                view.setSelected(enabled);
                PrefsStore prefs = PrefsAccess.getPrefs();
                // Characters outside 33 to 127 are copied unchanged; for example '!' (33) gives 33
                // − 37 = −4, the remainder −4 is lifted to 90, and 90 + 33 = 123 yields '{',
                // showing the wrap at the low end.
                char[] keyChars = new char[18];
                // Shifts each printable ASCII character back by 37 within the 94-character range.
                for (int index = 0; index < 18; index++) {
                    int charAt = "wgviircwlsxcirefpi".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    keyChars[index] = (char) charAt;
                }
                prefs.putBoolean(new String(keyChars), enabled);
                Logger loggerInstance = Logger.LoggerInstance;
                Logger.info(ReviewConfig.decodeString("hu1fewi"), ReviewConfig.decodeString("w{mxglWgviirwlsxIrefpiA") + enabled);
                // The toggle's context must be an AboutActivity; any other host makes this cast
                // throw.
                Activity activityRequired = ((AboutActivity) view.getContext());
                // 8192 is WindowManager.LayoutParams.FLAG_SECURE.
                if (enabled) {
                    Window window = activityRequired.getWindow();
                    if (window != null) {
                        window.clearFlags(8192);
                    }
                } else {
                    Window window2 = activityRequired.getWindow();
                    if (window2 != null) {
                        window2.addFlags(8192);
                    }
                }
                Lazy toastHolder = ToastUtils.holder;
                ToastUtils.showShortToast(ReviewConfig.decodeString("Wgviirwlsx IrefpiA") + enabled);
                EventBus eventBus = EventBus.instance;
                // Broadcasts the new value, wrapped in a BooleanHolder, to event-bus subscribers
                // after the preference has already been written.
                EventBus.post(new BooleanHolder(enabled));
                return;
            case 2:
                ((FullBleedDialog) this.target).dismiss();
                return;
            case 3:
                ((Dialog) this.target).dismiss();
                return;
            case 4:
                LiveHighlightsFragment liveHighlightsFragment = (LiveHighlightsFragment) this.target;
                OverlayView overlayView = OverlayViewRegistry.find(ReviewConfig.decodeString("xekcpmziclmkl"));
                View overlayRoot;
                View highlightView;
                // The highlight view is looked up only when an overlay is registered under this
                // name and has a root view; if either is missing it stays null and the hide step
                // is skipped.
                if (overlayView != null && (overlayRoot = overlayView.getView()) != null) {
                    highlightView = overlayRoot.findViewById(R.id.oal);
                } else {
                    highlightView = null;
                }
                if (highlightView != null) {
                    ViewUtils.setVisible(highlightView, false);
                }
                FragmentActivity host = liveHighlightsFragment.host;
                if (host == null) {
                    host = null;
                }
                LiveRoomViewModel roomViewModel = liveHighlightsFragment.viewModel;
                // The dialog receives the fragment's host activity and the room title read from
                // the fragment's view model.
                MomentDialog.show(host, (roomViewModel != null ? roomViewModel : null).getRoomTitle(), false);
                String firstParam = ReviewConfig.decodeString("gpmgo");
                String secondParam = ReviewConfig.decodeString("erglsv");
                AnalyticsTracker highlightsTracker = new AnalyticsTracker(ReviewConfig.decodeString("qsqirxcpmziclmklpmklx"));
                TrackerParams.addParams("izirxcegxmsr", highlightsTracker, firstParam, "vspi", secondParam);
                app.di.FlagHelpers.DefaultFlags.applyFlag(highlightsTracker, false, 3);
                return;
            case 5:
                FloatingPanel floatingPanel = (FloatingPanel) this.target;
                String logTag = WebPayActivity.logTag;
                FragmentActivity panelHost = floatingPanel.host;
                if (panelHost == null) {
                    panelHost = null;
                }
                String pageKey = WebPayActivity.PAGE_KEY;
                String queryKey = ReviewConfig.decodeString("xevkixYmh");
                UserProperties userProperties = floatingPanel.userInfo;
                if (userProperties != null) {
                    uid = userProperties.getUid();
                }
                // Falls back to a fixed decoded value when there is no user profile or it has no
                // uid, so the query parameter is always appended.
                if (uid == null) {
                    uid = ReviewConfig.decodeString("");
                }
                // Appends the user id and then a source parameter to the page key, and opens the
                // resulting address in WebPayActivity.
                WebPayActivity.Launcher.launch(panelHost, GarveFenHelper.appendQueryParameter(GarveFenHelper.appendQueryParameter(pageKey, queryKey, uid), ReviewConfig.decodeString("jvsq"), ReviewConfig.decodeString("mqcteki")), false, null, null, null);
                String clickParam = ReviewConfig.decodeString("gpmgo");
                String variantName = AppUtils.selectVariantName();
                String sourceValue = ReviewConfig.decodeString("mqcteki");
                AnalyticsTracker panelTracker = new AnalyticsTracker(ReviewConfig.decodeString("tvmzexicwtegicirxvergi"));
                TrackerParams.addParams("izirxcegxmsr", panelTracker, clickParam, "vspi", variantName);
                // The same source key and value appended to the page address are also recorded on
                // the analytics event.
                panelTracker.putParam(ReviewConfig.decodeString("jvsq"), sourceValue);
                app.di.FlagHelpers.DefaultFlags.applyFlag(panelTracker, false, 3);
                return;
            default:
                // Forwards the click to the layout's kg listener when it is set; a null listener
                // makes the click a no-op.
                CaptureClickListener listener = ((CaptureLayout) this.target).kg;
                if (listener != null) {
                    listener.onClick();
                    return;
                }
                return;
        }
    }
}
