/*
 * One click listener shared by several screens: the constructor stores a target object and an
 * integer kind, and onClick switches on the kind, casts the target and runs that screen's action.
 * Kind 0 either closes a payment options screen or opens avatar editing. Kind 1 ends a call,
 * records it and opens the settle result screen. Kind 2 records a sign-in entry click and may show
 * a guide, kind 3 cancels a Dialog, and any other kind dismisses a PictureCustomDialog. The caller
 * must pair each kind with a target of the matching type, or the cast throws ClassCastException.
 */
package app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;

import app.core.feature.call.controller.ui.CallActivity;
import app.core.feature.profile.avatar.ui.AvatarEditActivity;
import app.profile.avatar.PaymentOptionsHolder;
import app.settle.ui.SettleResultActivity;

import app.call5.CallBackCmdSender;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.syradex.lite.vibe.app.lib_commons.model.live.FinishFrom;
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveCallEndInfo;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

import app.lazy.CommonUtils;

import app.utils.CoroutineLauncher;
import app.utils.MainDispatcher;

import app.di.FlagHelpers;

import com.luck.picture.lib.dialog.PictureCustomDialog;

import guide.GuideHelper;

import app.api.model.RedirectLink;

import app.signin.SignInEnterViewHolder;

import strings.StringTable;

import app.user.UserRepository;

public final class CallClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 3 have their own actions and every other value falls
     * through to the default dismiss.
     */
    public final int kind;
    /**
     * Object that the chosen branch casts and acts on; its required type depends on kind.
     */
    public final Object target;

    public CallClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View targetView) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                PaymentOptionsHolder paymentHolder = (PaymentOptionsHolder) obj;
                int defaultValue = PaymentOptionsHolder.DEFAULT_VALUE;
                // When isValid() returns true the screen just finishes; otherwise the avatar edit
                // screen is started and an analytics event is recorded.
                if (paymentHolder.isValid()) {
                    paymentHolder.finish();
                } else {
                    paymentHolder.startActivity(new Intent(paymentHolder, AvatarEditActivity.class));
                    char[] eventChars = new char[11];
                    String str = "mrxivwcwomt";
                    int index = 0;
                    // Shift each printable character back within the 33..126 range
                    while (index < 11) {
                        int charAt = str.charAt(index);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            // Java's % keeps the sign of the dividend, so a negative remainder is
                            // lifted by 94 into 0..93; for example a code of 34 gives -3, then 91,
                            // then 124, while a code of 40 gives 3 and ends as 36.
                            int wrapped = charAt % 94;
                            if (wrapped < 0) {
                                wrapped += 94;
                            }
                            charAt = wrapped + 33;
                        }
                        eventChars[index] = (char) charAt;
                        index++;
                    }
                    String eventName = new String(eventChars);
                    AnalyticsTracker eventTracker = new AnalyticsTracker(eventName);
                    FlagHelpers.DefaultFlags.applyFlag(eventTracker, false, 3);
                }
                break;
            case 1:
                CallActivity callActivity = (CallActivity) obj;
                int defaultCode = CallActivity.DEFAULT_CODE;
                // A CommonUtils.sharedIndex of 2 or more marks the ended call as live.
                boolean isLive = CommonUtils.sharedIndex >= 2;
                LiveCallEndInfo liveCallEndInfo = new LiveCallEndInfo();
                liveCallEndInfo.setLive(isLive);
                UserRepository.INSTANCE.getClass();
                liveCallEndInfo.setUid(UserRepository.getUid());
                UserProperties userProperties = UserRepository.getUserInfo2();
                String avatarUrl = userProperties == null ? null : userProperties.getAvatarUrl();
                // A missing profile or missing avatar URL is stored as an empty string rather than
                // null.
                if (avatarUrl == null) {
                    avatarUrl = "";
                }
                liveCallEndInfo.setAvatar(avatarUrl);
                liveCallEndInfo.setFrom(FinishFrom.VideoFinish);
                int defaultValue2 = SettleResultActivity.DEFAULT_VALUE;
                // Only the finish source, converted to a string, is passed on to the settle result
                // screen.
                SettleResultActivity.Launcher.start(callActivity, null, null, String.valueOf(liveCallEndInfo.getFrom()));
                String endEventName = StringTable.decodeString("geppcfegochmepskcgpswi");
                AnalyticsTracker eventTracker2 = new AnalyticsTracker(endEventName);
                String uidKey = StringTable.decodeString("ymh");
                eventTracker2.putParam(uidKey, UserRepository.getUid());
                String targetUidKey = StringTable.decodeString("xevkixYmh");
                UserProperties userProperties2 = callActivity.user;
                eventTracker2.putParam(targetUidKey, (userProperties2 == null ? null : userProperties2).getUid());
                String sceneKey = StringTable.decodeString("jvsq");
                eventTracker2.putParam(sceneKey, callActivity.scene.getSceneCode());
                FlagHelpers.DefaultFlags.applyFlag(eventTracker2, false, 3);
                AVChatSoundPlayer.stop();
                CallBackCmd callBackCmd = callActivity.callBackCmd;
                if (callBackCmd == null) {
                    callBackCmd = null;
                }
                UserInfo userInfo = callActivity.user;
                if (userInfo == null) {
                    userInfo = null;
                }
                // The CallBackCmdSender job is launched on MainDispatcher with the activity's
                // command and user, either of which may be null.
                CoroutineLauncher.launch$default(MainDispatcher.INSTANCE, null, null, new CallBackCmdSender(callBackCmd, userInfo, null), 3);
                // The activity is closed only after the settle screen has been started and the
                // command job launched.
                callActivity.finish();
                break;
            case 2:
                SignInEnterViewHolder enterHolder = (SignInEnterViewHolder) obj;
                char[] valueChars = new char[5];
                String str7 = "gpmgo";
                int index2 = 0;
                // Shift each printable character back within the 33..126 range
                while (index2 < 5) {
                    int charAt2 = str7.charAt(index2);
                    if (charAt2 <= 127 && charAt2 >= 33) {
                        charAt2 -= 37;
                        int wrapped2 = charAt2 % 94;
                        if (wrapped2 < 0) {
                            wrapped2 += 94;
                        }
                        charAt2 = wrapped2 + 33;
                    }
                    valueChars[index2] = (char) charAt2;
                    index2++;
                }
                String paramValue = new String(valueChars);
                String clickEventName = StringTable.decodeString("gsrxegxcirxvergi");
                AnalyticsTracker eventTracker3 = new AnalyticsTracker(clickEventName);
                String paramKey = StringTable.decodeString("izirxcegxmsr");
                eventTracker3.putParam(paramKey, paramValue);
                FlagHelpers.DefaultFlags.applyFlag(eventTracker3, false, 3);
                // The guide is shown only when the holder has a redirect link whose deeplink is
                // non-null; otherwise the click only records the event.
                RedirectLink redirectLink = enterHolder.enterViewModel;
                if (redirectLink != null) {
                    String deeplink = redirectLink.getDeeplink();
                    if (deeplink != null) {
                        GuideHelper guideHelper = GuideHelper.INSTANCE;
                        // The host activity may be null and is passed to showGuide as it is.
                        FragmentActivity hostActivity = enterHolder.activity;
                        if (hostActivity == null) {
                            hostActivity = null;
                        }
                        guideHelper.showGuide(hostActivity, deeplink);
                    }
                }
                break;
            // Cancelling, rather than dismissing, also fires any cancel listener set on the
            // dialog.
            case 3:
                ((Dialog) obj).cancel();
                break;
            // Any kind outside 0..3 is treated as a PictureCustomDialog and dismissed.
            default:
                ((PictureCustomDialog) obj).dismiss();
                break;
        }
    }
}
