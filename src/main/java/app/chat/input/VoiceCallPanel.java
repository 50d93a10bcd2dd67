/*
 * Runs the chat input bar: the constructor finds its views and routes their clicks to onClick,
 * which switches between typing, a record mode and a gift panel hosted in micGiftHost.
 * updateUserInfo sets the bar for the current user, then showUserInfo and onMuteChanged decide the
 * call button, price text, rebate views and outbound view. As the AudioRecorder callback it drives
 * the recording panel and timer and sends a finished file as an audio message through the
 * container proxy. startCall sends a request whose result goes to preferences and, for taps, to
 * the toggle icon via ImageToggleCoroutine. Lifecycle calls reach the lazy MicGiftComponent.
 */
package app.chat.input;

import app.offline.GarveFenHelper;

import app.format.StringOutlines;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.account.ExtractorLogHelper;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lib.wire.publish.NetException;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.netease.nim.base.common.dialog.EasyAlertDialogHelper;
import com.netease.nim.base.common.util.NetworkUtil;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

import app.activity.AppResources;
import logging.Logger;
import app.activity.ToastUtils;

import app.dispatch3.BackgroundTask;

import app.fragment.AppUtils;
import app.fragment.DeviceUtils;
import app.fragment.PrefsStore;

import app.ui6.ViewUtils;

import analytics.AnalyticsTracker;

import eventbus.EventBus;

import eventparams.TrackerParams;

import app.audit.LiveRoomController;

import app.chat.recent.SessionFlagHolder;

import app.chat.ui.MediaPicker;
import app.chat.ui.OutboundViewHolder;
import app.chat.ui.PickerChoiceListener;
import app.chat.ui.RecordingViewHolder;

import app.chat6.LockState;

import app.live.gift.RechargeRewardPanel;

import app.diag.MessageType;

import app.call.report.CallInfoBuilder;

import app.dialog7.PictureSelectorUtils;

import app.user.CoinRepository;
import app.user.SyncCoinsAction;

import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;

import app.view2.ViewFlags;

import app.camera2.AnimationState;

import app.core2.TrackingState;

import app.events2.AppServices;

import app.strings.ReviewConfig;

import app.bootstrap2.AppConfig;

import translation.TranslationRequester;

import cover.CoverEvent;

import app.fields.AppHelper;

import app.chat7.GiftPanelFragment;
import app.chat7.PermissionCheckAction;
import app.chat7.SetCallFromAction;
import app.chat7.SendMessageFunction;
import app.chat7.RemoteExtensionHandler;
import app.chat7.UserPropertiesGetter;
import app.chat7.CallFromToggle;


import app.game.ListAppender;


import app.di.EventReporter;


import mode.ChatMode;

import app.utils.Ax_2;
import app.utils.Cs;
import app.utils.Q5;
import app.utils.acf;
import app.utils.aiY;

/**
 * 聊天输入面板：处理录音回调及输入区各按钮的显示状态。
 */
public final class VoiceCallPanel extends ChatInputPanel implements IAudioRecordCallback {

    // ── 语音模式专用 View
    public final View startCallView;
    public final View switchView;
    /**
     * Its selected state mirrors sendSilently; clicking it calls startCall(true), and the request
     * sent there depends on this state.
     */
    public final ImageView toggleIcon;
    /**
     * Touches go to VoiceRecordTouchListener; onRecordStart and stopRecording swap its label
     * between two string resources.
     */
    public final Button recordButton;
    public final View cancelButton;
    /**
     * Shown only when all of showUserInfo's checks pass; the price text copies its visibility, and
     * the outbound view depends on it being gone.
     */
    public final View callButton;
    /**
     * Shown by onMuteChanged for banned non-official users and hidden by updateUserInfo for muted
     * or active users.
     */
    public final View rebateView;
    /**
     * Holds GiftPanelFragment; enterCallMode opens it only while it is GONE, and
     * reportCallDuration hides it again.
     */
    public final View micGiftHost;
    public final TextView priceText;
    /**
     * Clicks run onCloseAction; setInputEnabled shows or hides it, and updateUserInfo hides it for
     * muted or active users.
     */
    public final View closeView;

    /**
     * Not looked up in the constructor; onMuteChanged finds it by id and caches it after the first
     * successful find, retrying while it is null.
     */
    public View callRebateView;

    // ── 录音相关（长按说话 → AudioRecorder）
    public final RecordingViewHolder recordPanel;
    /**
     * Each use here null-checks it; onPause cancels a recording whenever it is set.
     */
    public AudioRecorder audioRecorder;
    /**
     * Set by onRecordStart and cleared by stopRecording; onRecordFail picks its message by this
     * flag.
     */
    public boolean recordStarted;
    /**
     * While false, onRecordStart still marks the recording as started but leaves the label, panel
     * and timer untouched.
     */
    public boolean isChronometerEnabled;
    /**
     * Wall-clock milliseconds set when enterCallMode opens the gift panel; it is never reset here,
     * so each later report measures from the last open.
     */
    public long recordStartTime;

    public final String sessionId;
    public final FragmentManager fragmentManager;
    /**
     * Built once with this panel and returned by every createOpenTask call, so all callers share
     * one task instance.
     */
    public final BackgroundTask refreshRunnable;
    public AnimatorSet animatorSet;

    public ChatMode liveRoomState;

    public VoiceCallPanel(
            View root,
            androidx.lifecycle.LifecycleCoroutineScope LifecycleOwner,
            String sessionId,
            Container container,
            SendMessageFunction sendMessageFunction,
            RemoteExtensionHandler remoteExtensionHandler,
            SetCallFromAction setCallFromAction,
            FragmentManager fragmentManager,
            UserPropertiesGetter userInfoGetter, CallFromToggle onCallAction,
            RecordingViewHolder recordPanel,
            OutboundViewHolder panelController,
            InputEventListener EventListener,
            MessageListPanelEx callback,
            PermissionCheckAction onCloseAction,
            StateFlow micGiftFlow,
            ChatMode liveRoomState
    ) {
        super(root, LifecycleOwner, container, userInfoGetter, sendMessageFunction, remoteExtensionHandler,
                setCallFromAction, EventListener, panelController, callback, micGiftFlow);
        this.sessionId = sessionId;
        this.fragmentManager = fragmentManager;
        this.onCallAction = onCallAction;
        this.recordPanel = recordPanel;
        this.onCloseAction = onCloseAction;
        this.liveRoomState = liveRoomState;

        // findViewById returns null when the layout lacks an id, which is why every later use of
        // these views is null-checked.
        startCallView = root.findViewById(com.syradex.lite.vibe.app.R.id.fms);
        switchView = root.findViewById(com.syradex.lite.vibe.app.R.id.fm1);
        recordButton = (Button) root.findViewById(com.syradex.lite.vibe.app.R.id.fj2);
        cancelButton = root.findViewById(com.syradex.lite.vibe.app.R.id.fj6);
        callButton = root.findViewById(com.syradex.lite.vibe.app.R.id.fj3);
        toggleIcon = (ImageView) root.findViewById(com.syradex.lite.vibe.app.R.id.ili);
        rebateView = root.findViewById(com.syradex.lite.vibe.app.R.id.lha);
        micGiftHost = root.findViewById(com.syradex.lite.vibe.app.R.id.lqg);
        priceText = (TextView) root.findViewById(com.syradex.lite.vibe.app.R.id.imw);
        closeView = root.findViewById(com.syradex.lite.vibe.app.R.id.fm0);

        refreshRunnable = new BackgroundTask(this, 7);
        HostViewProvider microGiftAction = new HostViewProvider(this);
        // The HostViewProvider runs on the first getValue, from showUserInfo or a lifecycle
        // method, not during construction.
        MicGiftComponent = kotlin.LazyKt.lazy(microGiftAction);

        if (recordButton != null) {
            recordButton.setOnTouchListener(new VoiceRecordTouchListener(this));
        }
        // All clickable views share this panel as listener; onClick tells them apart by id.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        if (startCallView != null) {
            startCallView.setOnClickListener(this);
        }
        // sendButton, extraButton and emojiButton are inherited from ChatInputPanel and get the
        // same listener.
        if (sendButton != null) {
            sendButton.setOnClickListener(this);
        }
        if (extraButton != null) {
            extraButton.setOnClickListener(this);
        }
        if (emojiButton != null) {
            emojiButton.setOnClickListener(this);
        }
        if (switchView != null) {
            switchView.setOnClickListener(this);
        }
        if (callButton != null) {
            callButton.setOnClickListener(this);
        }
        if (toggleIcon != null) {
            toggleIcon.setOnClickListener(this);
        }
        if (closeView != null) {
            closeView.setOnClickListener(this);
        }

        // InputStateCollector receives micGiftFlow and this panel; the constructor's lifecycle
        // scope is passed alongside it.
        qOz.gK.fg(LifecycleOwner, null, null, new InputStateCollector(micGiftFlow, this), 3);
    }

    public boolean isEnabled;

    /**
     * Invoked with 1 only after onClick's host, user-type and pay-dialog checks for the call
     * button pass.
     */
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onCallAction;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onCloseAction;

    public boolean isActive;

    /**
     * Its value is cast to AnimationState and may be null, so every forward from lifecycle methods
     * null-checks it.
     */
    public final kotlin.Lazy MicGiftComponent;

    /**
     * True when the touch's raw screen point is left or right of v or more than 40 px above its
     * top; points below v count as inside. Example: v at x 100..300 with top 500 gives outside for
     * (200, 450) and (350, 600), inside for (200, 470) and (200, 900).
     */
    public static boolean isTouchOutside(MotionEvent event, View v) {
        int[] location = {(int) 0, (int) 0};
        v.getLocationOnScreen(location);
        return event.getRawX() < location[0] || event.getRawX() > (location[0] + v.getWidth())
                || event.getRawY() < (location[1] - 40) ;
    }


    /**
     * The result is read before openPanel runs, so it reports whether the emoticon picker or gift
     * host was visible before the toggle, not after.
     */
    @Override
    public final boolean onLockToggle(boolean locked) {
        boolean result;
        if ((emoticonPicker != null && emoticonPicker.getVisibility() == 0) || (micGiftHost != null && micGiftHost.getVisibility() == 0)) {
            result = true;
        } else {
            result = false;
        }
        openPanel(locked);
        return result;

    }

    @Override
    public final Runnable createOpenTask() {
        return refreshRunnable;
    }

    /**
     * Three cases: not muted and not active shows the whole input bar; muted but not active hides
     * it; active keeps it but sets the emoji button's end margin to 26 dp. Both latter cases also
     * hide the switch, call, rebate, close and toggle views.
     */
    @Override
    public final void updateUserInfo(UserInfo info, boolean isForbiddenMute, boolean isBanned, boolean isActive) {
        final ImageView view = toggleIcon;
        View switchButton = switchView;
        View extra = extraButton;
        View input = inputEditText;
        View send = sendButton;
        View startCall = startCallView;
        View cancel = cancelButton;
        View inputBar = panelHeader;
        View emoji = emojiButton;
        if (!isForbiddenMute && !isActive) {
            if ((inputBar != null)) {
                inputBar.setVisibility(0);
            }
            if ((cancel != null)) {
                cancel.setVisibility(8);
            }
            if ((startCall != null)) {
                startCall.setVisibility(0);
            }
            if ((send != null)) {
                send.setVisibility(0);
            }
            if ((input != null)) {
                input.setVisibility(0);
            }
            if ((extra != null)) {
                extra.setVisibility(0);
            }
            if ((emoji != null)) {
                emoji.setVisibility(0);
            }
            // The switch button is shown only when AppConfig.featureFlag is set; otherwise its
            // current visibility is kept.
            if (AppConfig.featureFlag && (switchButton != null)) {
                switchButton.setVisibility(0);
            }
        } else {
            if (!isActive) {
                if ((inputBar != null)) {
                    ViewUtils.setGone(inputBar);
                }
                if ((cancel != null)) {
                    ViewUtils.setGone(cancel);
                }
                if ((startCall != null)) {
                    ViewUtils.setGone(startCall);
                }
                if ((send != null)) {
                    ViewUtils.setGone(send);
                }
                if ((input != null)) {
                    ViewUtils.setGone(input);
                }
                if ((extra != null)) {
                    ViewUtils.setGone(extra);
                }
                if ((emoji != null)) {
                    ViewUtils.setGone(emoji);
                }
            } else {
                ViewGroup.LayoutParams layoutParams = null;
                if ((emoji != null)) {
                    layoutParams = emoji.getLayoutParams();
                }
                // Only a ConstraintLayout parent gets the margin; other parents leave the emoji
                // button unchanged.
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    ((ConstraintLayout.LayoutParams) layoutParams).setMarginEnd((int) AppUtils.dipToPxFloat(26));
                    if ((emoji != null)) {
                        emoji.setLayoutParams(layoutParams);
                    }
                }
            }
            if ((switchButton != null)) {
                ViewUtils.setGone(switchButton);
            }
            View voiceCallToggleButton = callButton;
            if ((voiceCallToggleButton != null)) {
                ViewUtils.setGone(voiceCallToggleButton);
            }
            View voiceCallActionContainer = rebateView;
            if ((voiceCallActionContainer != null)) {
                ViewUtils.setGone(voiceCallActionContainer);
            }
            View cameraSwitchContainer = closeView;
            if ((cameraSwitchContainer != null)) {
                ViewUtils.setGone(cameraSwitchContainer);
            }
            if ((view != null)) {
                ViewUtils.setGone(view);
            }
        }
        // showUserInfo runs after this pass, so its call-button visibility replaces the hide done
        // above.
        showUserInfo(info, isForbiddenMute, isBanned, isActive);
        String LOG_TAG = ReviewConfig.decodeString("HijeypxGlexMrtyxTerip");
        StringOutlines.appendAndLog(new StringBuilder().append(ReviewConfig.decodeString("ythexiXverwpexmsr leziA")), app.game.AppUtils.isActive, LOG_TAG);
        // Official, campaign and interactive users never get the toggle icon. For everyone else it
        // follows app.game.AppUtils.isActive and shows sendSilently as its selected state.
        if ((info != null && info.isOfficialUser()) || (info != null && info.isCampaignUser()) || (info != null && info.isInteractiveUser())) {
            if ((view != null)) {
                ViewUtils.setGone(view);
            }
        } else {
            if ((view != null)) {
                AppUtils.setVisible(view, app.game.AppUtils.isActive);
            }
            if ((view != null)) {
                view.setSelected(sendSilently);
            }
            // The analytics event is sent only while the icon is shown, with one of two result
            // values chosen by sendSilently.
            if (app.game.AppUtils.isActive) {
                String typeValue = ReviewConfig.decodeString("wls{");
                String fromValue = ReviewConfig.decodeString("mq");
                String resultValue = ReviewConfig.decodeString(sendSilently ? "stir" : "gpswi");
                String eventName = ReviewConfig.decodeString("xverwpexicw{mxgl");
                AnalyticsTracker tracker = new AnalyticsTracker(eventName);
                TrackerParams.putTwo("x}ti", tracker, typeValue, "jvsq", fromValue);
                tracker.putParam(ReviewConfig.decodeString("viwypx"), resultValue);
                EventReporter.Sender.report(tracker, false, 3);
            }
        }
    }

    /**
     * Decides the call button, price and rebate views and the outbound view. With no call button
     * in the layout, the outbound view shows only when the user is not an interviewee or has
     * hasRelation 1, and is neither muted nor active.
     */
    @Override
    public final void showUserInfo(UserInfo info, boolean isForbiddenMute, boolean isBanned, boolean isActive) {
        final OutboundViewHolder panelController = this.panelController;
        View callButton = this.callButton;
        if (callButton != null) {
            Logger logger = Logger.INSTANCE;
            String LOG_TAG = ReviewConfig.decodeString("HijeypxGlexMrtyxTerip");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(ReviewConfig.decodeString("erglsvX}tiA"));
            unnamed.ImageProxyHelper.appendPair(stringBuilder, info != null ? info.getAnchorType() : null, "0mwTevx}ErglsvA");
            logger.debug(LOG_TAG, stringBuilder.append(info != null ? Boolean.valueOf(info.isPartyAnchor()) : null).toString());
            int[] specialUserTypes = {7, 8, 9};
            boolean isSpecialType = false;
            for (int type : specialUserTypes) {
                if (62 == type) {
                    isSpecialType = true;
                    break;
                }
            }
            // callButtonVisibility starts as GONE and turns VISIBLE only inside the preference
            // check below.
            int callButtonVisibility = View.GONE;
            // The call button shows only when the user is not muted, not active, not an
            // interviewee, info is non-null and not a party anchor, and the preference below reads
            // false.
            if (!(isSpecialType && GarveFenHelper.isInterviewee())
                    && !isForbiddenMute && !GarveFenHelper.isInterviewee() && !isActive
                    && info != null && !info.isPartyAnchor()) {
                // 按字符移位还原键名
                char[] keyChars = new char[24];
                // Rotates each character back: codes 33 to 127 drop by 37 and wrap into 33..126,
                // others stay; e.g. code 34 gives -3, which wraps to 91 and ends as 124.
                for (int i = 0; i < 24; i++) {
                    int c = "jmvwxcvizmi{cwmrgic7c4c5".charAt(i);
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
                String registRecommend = new String(keyChars);
                // Boolean.TRUE is passed as the fallback; a true result keeps the call button
                // gone.
                boolean isAccountAnchor = PrefsStore.getBooleanOrDefault(registRecommend, Boolean.TRUE);
                if (!isAccountAnchor) {
                    // Showing the button also creates the lazy component if needed and calls
                    // onCreate then onResume on it, both repeated on every qualifying
                    // showUserInfo.
                    kotlin.Lazy lazyViewModel = MicGiftComponent;
                    AnimationState value = (AnimationState) lazyViewModel.getValue();
                    if (value != null) {
                        value.onCreate();
                    }
                    AnimationState value2 = (AnimationState) lazyViewModel.getValue();
                    if (value2 != null) {
                        value2.onResume();
                    }
                    callButtonVisibility = View.VISIBLE;
                }
            }
            callButton.setVisibility(callButtonVisibility);
            // onMuteChanged dereferences info, so it is skipped for null.
            if (info != null) {
                onMuteChanged(isBanned, info);
            }
            // isFollowing is true when the current visibilityState holds LockState.ShowLock.
            boolean isFollowing = visibilityState.getValue().callback == LockState.ShowLock;
            logger.debug(ReviewConfig.decodeString("HijeypxGlexMrtyxTerip"),
                    ReviewConfig.decodeString("ywivMrjs zmwmfmpmx} A ") +
                            (callButton.getVisibility() == View.GONE) +
                            ReviewConfig.decodeString(" psgoQevoZmwmfpi A ") +
                            isFollowing +
                            ReviewConfig.decodeString(" mwErglsvHmwtpe},- A ") +
                            GarveFenHelper.isInterviewee() +
                            ReviewConfig.decodeString(" lewVipexmsr A ") +
                            !(info != null && info.getHasRelation() == 1)
            );
            // Visible when the call button is gone or the lock shows, and the user is not an
            // interviewee or has hasRelation 1. Example: call button gone, interviewee,
            // hasRelation 0 gives false; the same with hasRelation 1 gives true.
            panelController.setOutboundVisible((callButton.getVisibility() == View.GONE || isFollowing) && (!GarveFenHelper.isInterviewee() || (info != null && info.getHasRelation() == 1)));
        } else {
            Logger.INSTANCE.debug(ReviewConfig.decodeString("HijeypxGlexMrtyxTerip"),
                    ReviewConfig.decodeString("ywivMrjs mwErglsvHmwtpe},- A ") +
                            GarveFenHelper.isInterviewee() +
                            ReviewConfig.decodeString(" lewVipexmsr A ") +
                            !(info != null && info.getHasRelation() == 1) +
                            ReviewConfig.decodeString(" srp}VigimziA ") +
                            isForbiddenMute
            );
            panelController.setOutboundVisible((!GarveFenHelper.isInterviewee() || (info != null && info.getHasRelation() == 1)) && !isForbiddenMute && !isActive);
        }
        // Runs after either branch and forces the outbound view off for official, campaign,
        // interactive or game users and while active, overriding the value set above.
        if ((info != null && info.isOfficialUser()) || (info != null && info.isCampaignUser()) || (info != null && info.isInteractiveUser()) || (info != null && info.isGameUser()) || isActive) {
            Logger.INSTANCE.debug(ReviewConfig.decodeString("HijeypxGlexMrtyxTerip"), ReviewConfig.decodeString("ywivMrjs SjjmgmepYwiv\u3001GeqtemkrYwiv\u3001mwMrxivegxmziYwiv"));
            panelController.setOutboundVisible(false);
        }

    }

    /**
     * The idle layout is applied before the superclass onCreate runs.
     */
    @Override
    public final void onCreate() {
        showIdleState();
        super.onCreate();
    }

    @Override
    public final void onMuteChanged(boolean isBanned, UserInfo info) {
        CharSequence validRateFormatted = info.getDisplayVideoCallPrice();
        // The price text is touched only when the formatted video-call price is non-empty; banned
        // hides it, otherwise it copies the call button's visibility.
        if (validRateFormatted != null && validRateFormatted.length() != 0) {
            TextView priceView = this.priceText;
            if (isBanned) {
                if (priceView != null) {
                    priceView.setVisibility(View.GONE);
                }
            } else {
                if (priceView != null) {
                    View userInfoContainer1 = this.callButton;
                    priceView.setVisibility(userInfoContainer1 != null ? userInfoContainer1.getVisibility() : View.GONE);
                }
            }
            String validRate = String.valueOf(info.getValidRate());
            if (priceView != null) {
                // The shown text comes from a format resource filled with getValidRate as a
                // string, not with the display price checked above.
                priceView.setText(this.container.activity.getString(com.syradex.lite.vibe.app.R.string.s4e, validRate));
            }
        }
        // True only for banned non-official users; then rebateView shows and the call-rebate view
        // is hidden.
        boolean isViewInvisible = isBanned && !info.isOfficialUser();
        if ((rebateView != null)) {
            AppUtils.setVisible(rebateView, isViewInvisible);
        }
        View view = this.callRebateView;
        // The view is looked up again on every call until found, then reused from the field.
        if (view == null) {
            View findViewById = rootView.findViewById(com.syradex.lite.vibe.app.R.id.ldu);
            if (findViewById != null) {
                this.callRebateView = findViewById;
                view = findViewById;
            } else {
                view = null;
            }
        }
        if ((view != null)) {
            // Shown only when rebateView's condition is false and getCallRebateMinute() is
            // positive; e.g. not banned with 5 minutes shows it, 0 minutes hides it.
            boolean anchorMuted = (isViewInvisible) || info.getCallRebateMinute() <= 0;
            AppUtils.setVisible(view, !anchorMuted);
        }
    }

    /**
     * Only closeView follows this flag; the other input views are left as they are.
     */
    @Override
    public final void setInputEnabled(boolean enabled) {
        final View userinfoContainer = this.closeView;
        if ((userinfoContainer != null)) {
            AppUtils.setVisible(userinfoContainer, enabled);
        }
    }

    // ══════════════════════════════════════════════════════════════
    //  语音模式内部状态
    // ══════════════════════════════════════════════════════════════

    /**
     * 初始态：显示输入框与 startCallView，隐藏录音按钮与取消按钮。
     */
    public final void showIdleState() {
        // The send button is not touched here; enterCallMode shows it separately afterwards.
        if (recordButton != null) {
            recordButton.setVisibility(8);
        }
        if (inputEditText != null) {
            inputEditText.setVisibility(0);
        }
        if (cancelButton != null) {
            cancelButton.setVisibility(8);
        }
        if (startCallView != null) {
            startCallView.setVisibility(0);
        }
    }

    /**
     * The analytics event is reported before the permission check, so it counts even when the
     * check refuses MessageType.Image and the picker never opens.
     */
    @Override
    public final void onMoreClicked() {
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("mrfs|cxv}cwirhctmg"));
        String fromKey = ReviewConfig.decodeString("jvsq");
        String fromValue = CallInfoBuilder.lookup(ReviewConfig.decodeString("ywivcglexxmrkcirxvergi"));
        // A null lookup result is replaced by a decoded default so the parameter is never null.
        tracker.putParam(fromKey, fromValue == null ? ReviewConfig.decodeString("") : fromValue);
        EventReporter.Sender.report(tracker, false, 3);
        // Permission is asked for MessageType.Image with FALSE as second argument; a false answer
        // ends the method before the picker.
        if (!((Boolean) permissionCheck.invoke(MessageType.Image, Boolean.FALSE)).booleanValue()) {
            return;
        }
        MediaPicker picker = draftManager;
        // The picker's activity is cast to FragmentActivity, so a host that is not one would throw
        // ClassCastException.
        PictureSelectorUtils.show((FragmentActivity) picker.container.activity, false, new PickerChoiceListener(picker));

    }

    /**
     * 结束录音并复位录音按钮与计时器。
     */
    public final void stopRecording(boolean cancel) {
        // Cleared before the recorder is completed, so any later onRecordFail takes the
        // not-started branch.
        recordStarted = false;
        // 128 is the window flag FLAG_KEEP_SCREEN_ON; clearing it lets the screen turn off again
        // once recording ends.
        container.activity.getWindow().clearFlags(128);
        AudioRecorder audioRecorder = this.audioRecorder;
        if (audioRecorder != null) {
            audioRecorder.completeRecord(cancel);
        }

        TextView recordButton = this.recordButton;
        if (recordButton != null) {
            recordButton.setText(com.syradex.lite.vibe.app.R.string.n3d);
        }
        RecordingViewHolder panel = this.recordPanel;
        View root = panel.root;
        if (root != null) {
            root.setVisibility(View.GONE);
        }
        Chronometer timer = panel.timer;
        if (timer != null) {
            timer.stop();
        }
        // Resetting the base to now makes the stopped timer read zero for the next recording.
        if (timer != null) {
            timer.setBase(SystemClock.elapsedRealtime());
        }
    }

    /**
     * Hides the gift host and reports an event with the session id, adding the elapsed time only
     * when recordStartTime is positive; e.g. set at 10,000 ms and reported at 12,500 ms gives
     * 2500.
     */
    public final void reportCallDuration() {
        if ((micGiftHost != null)) {
            micGiftHost.setVisibility(8);
        }
        AnalyticsTracker callReportDuration = new AnalyticsTracker(ReviewConfig.decodeString("mrfs|ckmjx"));
        callReportDuration.putParam(ListAppender.putParam("jepwi", callReportDuration, ListAppender.putParam("mq", callReportDuration, ReviewConfig.decodeString("wgiri"), "zmwmfpi"), "xevkixYmh"), sessionId);
        if (recordStartTime > 0L) {
            long duration = System.currentTimeMillis() - recordStartTime;
            callReportDuration.putParam(ReviewConfig.decodeString("{emxWig"), String.valueOf(duration));
        }
        EventReporter.Sender.report(callReportDuration, false, 3);
    }

    /**
     * Returns to typing: closes the emoticon picker and gift host, hides the record and cancel
     * buttons, and shows the input field and send button.
     */
    @Override
    public final void onInputReady() {
        hideEmoticonPicker();
        reportCallDuration();

        if (recordButton != null) {
            recordButton.setVisibility(View.GONE);
        }
        if (inputEditText != null) {
            inputEditText.setVisibility(View.VISIBLE);
        }

        if (sendButton != null) {
            sendButton.setVisibility(View.VISIBLE);
        }

        if (cancelButton != null) {
            cancelButton.setVisibility(View.GONE);
        }
        // Uses the same rotated preference key as the call button in showUserInfo, with TRUE as
        // fallback; a true result keeps startCallView gone.
        if (startCallView != null) {
            // 按字符移位还原键名
            char[] keyChars = new char[24];
            for (int i = 0; i < 24; i++) {
                int c = "jmvwxcvizmi{cwmrgic7c4c5".charAt(i);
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
            boolean isInterviewee = PrefsStore.getBooleanOrDefault(new String(keyChars), Boolean.TRUE);
            startCallView.setVisibility(isInterviewee ? View.GONE : View.VISIBLE);
        }

        // hideKeyboardTask is posted 200 ms later, after the visibility changes above.
        handler.postDelayed(hideKeyboardTask, 200L);
    }

    /**
     * super.onClick runs first for every click; then the id picks one action: cancel returns to
     * typing, startCallView enters record mode, switch toggles the gift panel, call runs the call
     * checks, close runs onCloseAction, and the toggle icon calls startCall(true).
     */
    @Override
    public final void onClick(View view) {
        super.onClick(view);
        FragmentActivity fragmentActivity;
        // A null view gives a null id, which matches no branch, so only super.onClick runs.
        Integer viewId = (view != null) ? view.getId() : null;
        if (viewId == null || viewId != com.syradex.lite.vibe.app.R.id.fj6) {
            if (viewId == null || viewId != com.syradex.lite.vibe.app.R.id.fms) {
                if (viewId == null || viewId != com.syradex.lite.vibe.app.R.id.fm1) {
                    if (viewId == null || viewId != com.syradex.lite.vibe.app.R.id.fj3) {
                        if (viewId == null || viewId != com.syradex.lite.vibe.app.R.id.fm0) {
                            if (viewId != null && viewId == com.syradex.lite.vibe.app.R.id.ili) {
                                startCall(true);
                                return;
                            }
                            return;
                        }
                        onCloseAction.invoke();
                        return;
                    }
                    Activity context = this.container.activity;
                    fragmentActivity = null;
                    if (context instanceof FragmentActivity) {
                        fragmentActivity = (FragmentActivity) context;
                    }

                    // Without a FragmentActivity host the call click does nothing.
                    if (fragmentActivity == null) {
                        return;
                    }

                    // For non-interviewees a user whose isUser() is true gets a toast instead of a
                    // call.
                    if (!GarveFenHelper.isInterviewee()) {
                        UserInfo info = (UserInfo) userInfoProvider.invoke();
                        if (info != null && info.isUser()) {
                            ToastUtils.showShortRes(com.syradex.lite.vibe.app.R.string.s7b);
                            return;
                        }
                    }
                    // When tryShowPay returns true, onCallAction is not invoked.
                    if (RechargeRewardPanel.PayDialogHelper.tryShowPay(fragmentActivity, EventScene.LiveRoomPay)) {
                        return;
                    }
                    onCallAction.invoke(1);
                    return;
                }
                // The switch calls enterCallMode with isForbiddenMute false, then posts a
                // CoverEvent.
                enterCallMode(false);
                EventBus.postEvent(new CoverEvent(32771, null));
                return;
            }


            //1.进入录音态，隐藏输入框与键盘
            if (inputEditText != null) {
                inputEditText.setVisibility(View.GONE);
            }
            if (recordButton != null) {
                recordButton.setVisibility(View.VISIBLE);
            }
            // Record mode hides the keyboard, emoticon picker and gift host before swapping
            // startCallView for the cancel button and hiding send.
            hideKeyboard();
            hideEmoticonPicker();
            reportCallDuration();

            //2.隐藏 startCallView，显示取消按钮
            if (startCallView != null) {
                startCallView.setVisibility(View.GONE);
            }
            if (cancelButton != null) {
                cancelButton.setVisibility(View.VISIBLE);
            }
            if (sendButton != null) {
                sendButton.setVisibility(View.GONE);
            }

            return;
        }
        onInputReady();

    }

    // ══════════════════════════════════════════════════════════════
    //  生命周期
    // ══════════════════════════════════════════════════════════════

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        // Releases the recorder, gift component and animator; if the stored switch preference is
        // true, it then calls startCall(false), which sends the request on the scope from Ax_2.aK
        // without toasts or icon updates.
        super.onDestroy(owner);
        Logger.INSTANCE.debug(ReviewConfig.decodeString("HijeypxGlexMrtyxTerip"),ReviewConfig.decodeString("srHiwxvs} gepp"));
        AudioRecorder audioRecorder = this.audioRecorder;
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
        }
        AnimationState LazyComponent = (AnimationState) MicGiftComponent.getValue();
        if (LazyComponent != null) {
            LazyComponent.onDestroy();
        }
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // The flag read here is the one stored after each successful request in startCall.
        boolean switchState = PrefsStore.getBooleanOrDefault(ReviewConfig.decodeString("mqcxverwpexicwxexyw"), Boolean.FALSE);
        String logTag = ReviewConfig.decodeString("HijeypxGlexMrtyxTerip");
        ExtractorLogHelper.logWithFlag("gpswiXverwpexi stirXverwpexi> ", new StringBuilder(), switchState, logTag);
        if (switchState) {
            startCall(false);
        }
    }

    @Override
    public final void onPause() {
        Logger.INSTANCE.debug(ReviewConfig.decodeString("HijeypxGlexMrtyxTerip"),ReviewConfig.decodeString("srTeywi gepp"));
        // Any existing recorder is cancelled with stopRecording(true), whether or not a recording
        // has started.
        if (audioRecorder != null) {
            stopRecording(true);
        }
        AnimationState LazyComponent = (AnimationState) MicGiftComponent.getValue();
        if (LazyComponent != null) {
            LazyComponent.onPause();
        }

    }

    /**
     * Only the gift component reacts to resume; recording is not restarted.
     */
    @Override
    public final void onResume() {
        Logger.INSTANCE.debug(ReviewConfig.decodeString("HijeypxGlexMrtyxTerip"),ReviewConfig.decodeString("srViwyqi gepp"));
        AnimationState LazyComponent = (AnimationState) MicGiftComponent.getValue();
        if (LazyComponent != null) {
            LazyComponent.onResume();
        }


    }

    // ══════════════════════════════════════════════════════════════
    //  IAudioRecordCallback 实现
    // ══════════════════════════════════════════════════════════════

    @Override
    public final void onRecordCancel() {
        // The session flag set in onRecordStart is cleared here, in onRecordFail and in
        // onRecordSuccess, but not when the maximum time is reached.
        SessionFlagHolder.instance.setEnabled(false);
    }

    @Override
    public final void onRecordFail() {
        SessionFlagHolder.instance.setEnabled(false);
        // After a started recording the failure toast shows; otherwise a LiveRoomController must
        // resolve or IllegalStateException is thrown, and its toast shows only for a room mode
        // above zero.
        if (recordStarted) {
            ToastUtils.showShortRes(com.syradex.lite.vibe.app.R.string.n3p);
        } else {
            Object liveRoomController = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController.class);
            if (liveRoomController == null) {

                final String s = StringOutlines.concatWithClass("Riih mqtp ", new StringBuilder(), LiveRoomController.class, " mrxivjegi");
                throw new IllegalStateException(s.toString());
            }
            if (((LiveRoomController) liveRoomController).getRoomMode() > 0) {
                ToastUtils.showShortToast(AppResources.getStringById(com.syradex.lite.vibe.app.R.string.njt));
            }

        }
    }

    /**
     * Hides the panel and resets the timer, then, if the activity is alive, asks the user; only OK
     * calls handleEndRecord(true, maxTime), and cancel leaves the recorder as it is.
     */
    @Override
    public final void onRecordReachedMaxTime(final int maxTime) {
        RecordingViewHolder panel = this.recordPanel;
        View root = panel.root;
        if ((root != null)) {
            root.setVisibility(8);
        }
        Chronometer timer = panel.timer;
        if ((timer != null)) {
            timer.stop();
        }
        if ((timer != null)) {
            timer.setBase(SystemClock.elapsedRealtime());
        }
        // A destroyed activity gets no dialog; the recording panel is hidden either way.
        if (!DeviceUtils.isActivityDestroyed(this.container.activity)) {
            final Container container = this.container;
            EasyAlertDialogHelper.createOkCancelDiolag(container.activity, "", container.activity.getString(com.syradex.lite.vibe.app.R.string.n3k), false, new EasyAlertDialogHelper.OnDialogActionListener() {
                @Override
                public void doOkAction() {
                    VoiceCallPanel.this.audioRecorder.handleEndRecord(true, maxTime);
                }

                @Override
                public void doCancelAction() {
                }
            }).show();
        }

    }

    /**
     * Nothing to prepare; the UI changes wait for onRecordStart.
     */
    @Override
    public final void onRecordReady() {
    }

    /**
     * Sets the session flag and recordStarted before the isChronometerEnabled check, so
     * onRecordFail sees a started recording even when the UI is not updated.
     */
    @Override
    public final void onRecordStart(File audioFile, RecordType recordType) {
        SessionFlagHolder.instance.setEnabled(true);
        recordStarted = true;
        if (!isChronometerEnabled) {
            return;
        }

        TextView recordButton = this.recordButton;
        if ((recordButton != null)) {
            recordButton.setText(com.syradex.lite.vibe.app.R.string.n39);
        }
        RecordingViewHolder panel = this.recordPanel;
        panel.setRecording(false);
        View root = panel.root;
        if ((root != null)) {
            root.setVisibility(0);
        }
        Chronometer timer = panel.timer;
        if ((timer != null)) {
            timer.setBase(SystemClock.elapsedRealtime());
        }
        if ((timer != null)) {
            timer.start();
        }
    }

    @Override
    public final void onRecordSuccess(File file, long duration, RecordType recordType) {
        SessionFlagHolder.instance.setEnabled(false);
        Container container = this.container;
        IMMessage audioMessage = MessageBuilder.createAudioMessage(container.account, container.sessionType, file, duration);
        Map<String, Object> remoteExtension = audioMessage.getRemoteExtension();
        // An audio message with no remote extension gets a new map, so remoteExtensionFiller
        // always receives a non-null map to fill before sending.
        if (remoteExtension == null) {
            remoteExtension = new HashMap<>();
        }
        this.remoteExtensionFiller.invoke(remoteExtension);
        audioMessage.setRemoteExtension(remoteExtension);
        container.proxy.sendMessage(audioMessage, false);

    }

    /**
     * mExitOnFalse marks a tap: only then is the no-network toast shown, the view's lifecycle used
     * as scope, and the result applied to the icon, sendSilently, a toast and analytics. Without
     * network nothing else runs.
     */
    public final void startCall(boolean mExitOnFalse) {
        if (! NetworkUtil.isNetAvailable(GarveFenHelper.appContext)) {
            if (mExitOnFalse) {
                ToastUtils.showShortRes(com.syradex.lite.vibe.app.R.string.ss2);
            }
            return;
        }

        Cs scope;

        // A tap uses the lifecycle found for the root view's context; with none, scope stays null
        // and no request starts.
        if (mExitOnFalse) {
            androidx.lifecycle.Lifecycle lifecycle = app.room.util.AppUtils.getLifecycleRegistry(rootView.getContext());
            if (lifecycle != null) {
                scope = androidx.lifecycle.p7.u(lifecycle);
            } else {
                scope = null;
            }
        } else {
            scope = Ax_2.aK();
        }
        if (scope != null) {
            // Label 0 sends the request and may suspend; label 1 resumes with its result; any
            // other label throws IllegalStateException.
            final class SwitchRequestTask extends quN.g2 implements qFu.pw_2 {
                int label;

                SwitchRequestTask(kotlin.coroutines.Continuation<? super SwitchRequestTask> continuation) {
                    super(2, (kotlin.coroutines.Continuation) continuation);
                }

                @Override
                public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
                    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SwitchRequestTask((kotlin.coroutines.Continuation) continuation);
                }

                @Override
                public final Object invoke(Object obj, Object obj1) {
                    return ((SwitchRequestTask) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj1)).invokeSuspend(kotlin.Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    int i = this.label;
                    if (i == 0) {
                        qp5.mi.u(obj);
                        TranslationRequester settings = AppServices.ServicesHolder.getServices().getSettings();
                        View view = toggleIcon;
                        boolean selected;
                        // The request asks for the opposite of the icon's selected state: a
                        // selected icon sends false, and a missing icon counts as unselected and
                        // sends true.
                        if ((view != null)) {
                            selected = view.isSelected();
                        } else {
                            selected = false;
                        }
                        // label is set before the call so a suspended run resumes in the label 1
                        // branch with the result as obj.
                        this.label = 1;
                        obj = settings.fetchTranslation(1, !selected, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else if (i != 1) {
                        // 按字符移位还原异常信息
                        char[] messageChars = new char[47];
                        // Same rotation as the preference key, applied to the exception message.
                        for (int index = 0; index < 47; index++) {
                            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            messageChars[index] = (char) c;
                        }
                        throw new IllegalStateException(new String(messageChars));
                    } else {
                        qp5.mi.u(obj);
                    }
                    // The result is either the value just returned or the one delivered on
                    // resumption; Success and Failure are checked separately, so any other Result2
                    // leads only to the error report for taps.
                    Result2 result2 = (Result2) obj;
                    if (result2 instanceof Success) {
                        ViewFlags viewFlags = (ViewFlags) ((Success) result2).value;
                        Logger.info(ReviewConfig.decodeString("HijeypxGlexMrtyxTerip"), ReviewConfig.decodeString("stivexiXverwpexiW{mxgl wyggiww ") + viewFlags);
                        // Every successful result is stored, including the untapped call from
                        // onDestroy.
                        PrefsStore.putBoolean2(ReviewConfig.decodeString("mqcxverwpexicwxexyw"), viewFlags.visible);
                        if (mExitOnFalse) {
                            // The icon update runs in ImageToggleCoroutine through
                            // GarveFenHelper.launchOnMain.
                            GarveFenHelper.launchOnMain(new ImageToggleCoroutine(VoiceCallPanel.this, viewFlags, null));
                            // Assignment, not comparison: sendSilently takes viewFlags.visible and
                            // the toast is chosen by the new value.
                            if (sendSilently = viewFlags.visible) {
                                ToastUtils.showShortRes(com.syradex.lite.vibe.app.R.string.nqj);
                            } else {
                                ToastUtils.showShortRes(com.syradex.lite.vibe.app.R.string.nqm);
                            }
                            String typeValue = ReviewConfig.decodeString("gpmgo");
                            String fromValue = ReviewConfig.decodeString("mq");
                            String resultValue = ReviewConfig.decodeString(sendSilently ? "stir" : "gpswi");
                            String eventName = ReviewConfig.decodeString("xverwpexicw{mxgl");
                            AnalyticsTracker tracker = new AnalyticsTracker(eventName);
                            TrackerParams.putTwo("x}ti", tracker, typeValue, "jvsq", fromValue);
                            tracker.putParam(ReviewConfig.decodeString("viwypx"), resultValue);
                            EventReporter.Sender.report(tracker, false, 3);
                        }
                    }
                    // Only a NetException failure is logged here; other error types pass on
                    // without a log.
                    if (result2 instanceof Failure) {
                        Throwable th = ((Failure) result2).error;
                        if (th instanceof NetException) {
                            NetException e = (NetException) th;
                            Logger.error(ReviewConfig.decodeString("HijeypxGlexMrtyxTerip"), ReviewConfig.decodeString("stivexiXverwpexiW{mxgl ivvsv> ") + e);
                        }
                    }
                    // For taps every result, success or failure, also goes to
                    // AppHelper.reportNetError.
                    if (mExitOnFalse) {
                        AppHelper.reportNetError(result2);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
            qOz.gK.fg(scope, Q5.fg, null, new SwitchRequestTask(null), 2);
        }
    }

    /**
     * Opens the gift panel only while micGiftHost is GONE; when it is visible, reportCallDuration
     * hides it instead, so repeated calls alternate between opening and closing.
     */
    public final void enterCallMode(final boolean isForbiddenMute) {
        // onPanelClosed runs first unless TrackingState reports started.
        if (!TrackingState.getInstance().started.get()) {
            onPanelClosed.invoke();
        }
        final View view = micGiftHost;
        if (view != null && view.getVisibility() == 8) {
            // 按字符移位还原 Fragment 标签
            char[] tagChars = new char[9];
            // Same rotation yields the fragment tag; it is rebuilt the same way below.
            for (int i = 0; i < 9; i++) {
                int c = "kmjxcjvek".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                tagChars[i] = (char) c;
            }
            String tag = new String(tagChars);
            final FragmentManager fragmentManager = this.fragmentManager;
            Fragment existing = fragmentManager.findFragmentByTag(tag);
            Container container = this.container;
            // When a fragment already has the tag, setCallFrom and the transaction are skipped and
            // a CoverEvent is posted instead.
            if (existing == null) {
                container.proxy.setCallFrom();
                char[] fragmentTagChars = new char[9];
                for (int i = 0; i < 9; i++) {
                    int c = "kmjxcjvek".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    fragmentTagChars[i] = (char) c;
                }
                final String fragmentTag = new String(fragmentTagChars);
                MicGiftBundleFactory argsFactory = new MicGiftBundleFactory(this, isForbiddenMute);
                // The transaction is built only while the fragment manager is neither destroyed nor
                // past saving its state.
                // Otherwise a warning is logged and no fragment is added, but the rest of the
                // opening still runs.
                if (!fragmentManager.isDestroyed() && !fragmentManager.isStateSaved()) {
                    androidx.fragment.app.g transaction = new androidx.fragment.app.g(fragmentManager);
                    // The tag is looked up again; a found fragment is passed to transaction.kJ,
                    // otherwise GiftPanelFragment, the host id, the factory's Bundle and the tag
                    // go to transaction.aK, so the Bundle is built only in that case.
                    Fragment added = fragmentManager.findFragmentByTag(fragmentTag);
                    if (added != null) {
                        transaction.kJ(added);
                    } else {
                        transaction.aK(com.syradex.lite.vibe.app.R.id.lqg, GiftPanelFragment.class, (Bundle) argsFactory.invoke(), fragmentTag);
                    }
                    transaction.i5(true, true);
                } else {
                    Logger.warn(ReviewConfig.decodeString("KmjxLiptiv"), ReviewConfig.decodeString("JvekqirxQerekiv mw rsx exxeglih0 womt gviexmrk jvekqirx"));
                }
            } else {
                EventBus.postEvent(new CoverEvent(32769, Integer.valueOf(0)));
            }
            // The previous value in CoinRepository.sharedState is cancelled before it is replaced,
            // so each open cancels the one stored by the last open.
            aiY previousJob = CoinRepository.sharedState;
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            CoinRepository.sharedState = qOz.gK.fg(acf.u, null, null, new SyncCoinsAction(2, null), 3);
            // Marks the open time that reportCallDuration measures from.
            recordStartTime = System.currentTimeMillis();
            AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("mrfs|ckmjx"));
            tracker.putParam(ListAppender.putParam("xvyi", tracker, ListAppender.putParam("mq", tracker, ReviewConfig.decodeString("wgiri"), "zmwmfpi"), "xevkixYmh"), this.sessionId);
            EventReporter.Sender.report(tracker, false, 3);

            // After the report, the keyboard and emoticon picker close, the idle layout is
            // applied, the input takes focus, and the send button and gift host become visible
            // before the proxy is told the panel expanded.
            hideKeyboard();
            hideEmoticonPicker();
            showIdleState();
            if ((this.inputEditText != null)) {
                this.inputEditText.requestFocus();
            }
            ViewUtils.show(this.sendButton);
            ViewUtils.show(view);
            container.proxy.onInputPanelExpand();
            return;
        }
        // Also reached when micGiftHost is null; then only the report runs.
        reportCallDuration();
    }
}
