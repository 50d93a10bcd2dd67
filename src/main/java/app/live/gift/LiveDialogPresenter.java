/*
 * Live-room presenter that shows the LiveUtilDialog and records analytics for dialog-related
 * actions. On utility-button tag 81938 it sends an analytics event and resets a playback flag. It
 * then reuses or shows the dialog under a fixed fragment tag, with the room title as its argument.
 * It installs an AdapterReset dismiss listener, keeps only a weak reference to the dialog and
 * posts bus tag 4143. Tag 4109, new room info and release each dismiss the remembered dialog if it
 * still exists. Tag 4181 only records analytics through the static openUrlWithParams.
 */
package app.live.gift;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsTracker;
import app.bag3.LiveRoomViewModel;
import app.di.FlagHelpers;
import app.flags2.FeatureFlags;
import app.offline.GarveFenHelper;
import app.live.features.TaggedValue;
import app.live.room.LiveRoomBase;
import app.live.ui3.LiveUtilDialog;
import androidx.core.os.BundleKt;
import app.strings.StringDecoder;
import app.text.WindowInsetsHandler;
import app.user.UserRepository;

import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.AppEventBus;
import eventbus.Subscribable;

/**
 * 直播间对话框显示逻辑
 */
@Subscribable
public final class LiveDialogPresenter extends LiveRoomBase {
    /**
     * Weak, so this presenter does not keep a destroyed dialog alive. get() may return null, and
     * every read here checks for that.
     */
    public WeakReference<LiveUtilDialog> dialogRef;

    public LiveDialogPresenter(View anchorView, androidx.lifecycle.LifecycleOwner lifecycleOwner, boolean isPrivate) {
        super(anchorView, lifecycleOwner, isPrivate);
    }

    @Override
    public void bindView(View hostView) {
    }

    @Override
    public void onRoomInfo(LiveRoomInfo room) {
        // New room info closes any dialog still open from before.
        if (dialogRef != null) {
            LiveUtilDialog dialog = (LiveUtilDialog) dialogRef.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomEvent(TaggedValue event) {
        int tag = event.tag;
        if (tag == 4109) {
            if (dialogRef != null) {
                LiveUtilDialog dialog = (LiveUtilDialog) dialogRef.get();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } else if (tag == 4181) {
            // 逐字符还原文本
            char[] chars = new char[4];
            // Rotates each printable character of the literal by the same rule as
            // openUrlWithParams and passes the result as the analytics action.
            for (int i = 0; i < 4; i++) {
                int code = "wls{".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            openUrlWithParams(new String(chars));
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUtilBtnEvent(app.live.model2.TaggedValue event) {
        if (event.tag == 81938) {
            // Analytics are sent before the dialog is looked up or shown.
            openUrlWithParams(StringDecoder.decode("gpmgo"));
            FeatureFlags.playbackFlag.reset();
            int extra = LiveUtilDialog.extraTitle;
            FragmentActivity activity = host;
            if (activity == null) {
                activity = null;
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            LiveRoomViewModel roomViewModel = viewModel;
            if (roomViewModel == null) {
                roomViewModel = null;
            }
            String extraTitle = roomViewModel.getRoomTitle();
            Fragment existing = fm.findFragmentByTag(StringDecoder.decode("VssqFegokvsyrhHmepsk"));
            LiveUtilDialog dialog = null;
            // A dialog already attached under the same tag is reused rather than shown a second
            // time.
            if (existing instanceof LiveUtilDialog) {
                dialog = (LiveUtilDialog) existing;
            }
            if (dialog == null) {
                dialog = new LiveUtilDialog();
                String key = StringDecoder.decode("pmzicmh");
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                pairs[0] = new kotlin.Pair<>(key, extraTitle);
                // The room title is the single argument under a fixed key. A reused dialog keeps
                // the arguments it was first given.
                dialog.setArguments(BundleKt.bundleOf(pairs));
                dialog.show(fm, StringDecoder.decode("VssqFegokvsyrhHmepsk"));
            }
            // The dismiss listener and weak reference are refreshed for both new and reused
            // dialogs.
            dialog.dismissListener = new AdapterReset(this);
            dialogRef = new WeakReference<>(dialog);
            AppEventBus bus = AppEventBus.INSTANCE;
            // Posted with no value once the dialog reference is stored.
            AppEventBus.postEvent(4143, null);
        }
    }

    @Override
    public void onRelease() {
        if (dialogRef != null) {
            LiveUtilDialog dialog = (LiveUtilDialog) dialogRef.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Builds and sends one analytics event with the given action and a content value. The content
     * is one of two fixed rotated strings, chosen by GarveFenHelper.isInterviewee. It also adds
     * the current user's V2 level as text and two source values from StringDecoder. Finally it
     * applies DefaultFlags.applyFlag with false and 3.
     */
    public static void openUrlWithParams(String action) {
        String content;
        if (GarveFenHelper.isInterviewee()) {
            char[] chars = new char[6];
            for (int i = 0; i < 6; i++) {
                int code = "erglsv".charAt(i);
                // Same rotation as elsewhere: printable codes are shifted down by 37 modulo 94
                // back into the range starting at 33, and other codes pass through.
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            content = new String(chars);
        } else {
            char[] chars = new char[4];
            for (int i = 0; i < 4; i++) {
                int code = "ywiv".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            content = new String(chars);
        }
        UserRepository repo = UserRepository.INSTANCE;
        repo.getClass();
        UserProperties userProps = UserRepository.getUserInfo2();
        // The int level is boxed and turned into text, so level 7 becomes "7". Missing user info
        // yields an empty string.
        String level = userProps != null ? Integer.valueOf(userProps.getLevelV2()).toString() : "";
        if (level == null) {
            level = "";
        }
        String sourceId = StringDecoder.decode("");
        String sourceName = StringDecoder.decode("");
        AnalyticsTracker event = new AnalyticsTracker(StringDecoder.decode("vssqcfegokvsyrh"));
        // Each putPairs call adds two key-value pairs to the event: a key and its value, then a
        // second key and its value.
        WindowInsetsHandler.putPairs("izirxcegxmsr", event, action, "vspi", content);
        WindowInsetsHandler.putPairs("fegokvsyrhcmh", event, sourceId, "{iepxlcpizip", level);
        event.put(StringDecoder.decode("viwypx"), sourceName);
        FlagHelpers.DefaultFlags.applyFlag(event, false, 3);
    }
}
