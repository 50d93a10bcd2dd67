/*
 * Handles the send button of a greeting dialog. When the panel is absent or hidden, the listener
 * works through the following steps. It sends the greeting phrase as a peer-to-peer text message
 * to each user in the GreetingData, unless the review-version check returns true. It then disables
 * the button and plays either star pulses with a fading-in panel or an SVGA animation whose end
 * dismisses the dialog. Finally it records an analytics event. When the panel is already visible,
 * the click only dismisses the dialog and records a different event.
 */
package app.dialog3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import logging.Logger;
import analytics.AnalyticsTracker;
import app.call.report.CallInfoBuilder;
import app.chat.message3.MessageSender;
import app.di.FlagHelpers;
import keys.KeyProvider;
import msgkeys.PaymentSource;
import app.offline.GarveFenHelper;
import app.share.util2.ShareUtils;
import app.strings.ReviewConfig;
import app.text.BooleanAppender;
import app.ui5.FullBleedDialog;
import app.user.UserRepository;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.GreetingData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GreetingSendListener implements View.OnClickListener {
    /**
     * Optional. Its visibility decides between the send path and the close path.
     */
    public final View panel;
    public final GreetingData greeting;
    public final TextView sendButton;
    public final View root;
    /**
     * Paused and cancelled when the star-pulse branch runs.
     */
    public final AnimatorSet animator;
    public final View hint;
    public final Dialog dialog;

    public GreetingSendListener(View panel, GreetingData greeting, TextView sendButton, View root,
                                AnimatorSet animator, View hint, FullBleedDialog dialog) {
        this.panel = panel;
        this.greeting = greeting;
        this.sendButton = sendButton;
        this.root = root;
        this.animator = animator;
        this.hint = hint;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A null panel counts as not visible, so a dialog without one always takes the send path.
        if (panel == null || panel.getVisibility() != View.VISIBLE) {
            // Messages go out only when checkReviewVersion returns false. The animations and the
            // event below run in either case.
            if (!ReviewConfig.checkReviewVersion()) {
                GreetingData greetingData = greeting;
                for (UserInfo user : greetingData.getUsers()) {
                    String uid = user.getUid();
                    // Every recipient gets the same phrase in a message of their own. For example,
                    // three users produce three messages and three report events.
                    String str = greetingData.getPhrase();
                    Logger.INSTANCE.d(
                            ReviewConfig.decodeString("KviixmrkVitswmxsv}"),
                        BooleanAppender.concat("eggsyrxA", new StringBuilder(), uid, "0wirhQiwwekiA", str));
                    IMMessage message = MessageBuilder.createTextMessage(uid, SessionTypeEnum.P2P, str);
                    // Without a provider the message keeps its default push fields. An empty push
                    // text is ignored rather than applied.
                    CustomPushContentProvider provider = NimUIKitImpl.getCustomPushContentProvider();
                    if (provider != null) {
                        String text = provider.getPushContent(message);
                        Map<String, Object> map = provider.getPushPayload(message);
                        if (text != null && text.length() != 0) {
                            message.setPushContent(text);
                        }
                        if (map != null) {
                            message.setPushPayload(map);
                        }
                    }
                    // FromGreeting's value is stored under two extension keys, one for the way and
                    // one for the origin.
                    ShareUtils.putRemoteExtension(
                            message, KeyProvider.KeyWay, PaymentSource.FromGreeting.value());
                    ShareUtils.putRemoteExtension(
                            message, KeyProvider.KeyMsgFrom, PaymentSource.FromGreeting.value());
                    LinkedHashMap registry = CallInfoBuilder.reportMap;
                    UserRepository.INSTANCE.getClass();
                    // The report uses the message's own session id, type, uuid and time, so it
                    // must come after the message is built. It is recorded before the send.
                    FlagHelpers.DefaultFlags.applyFlag(
                            CallInfoBuilder.buildEvent(
                                    UserRepository.getUid(),
                                    message.getSessionId(),
                                    message.getMsgType().name(),
                                    PaymentSource.FromGreeting,
                                    message.getUuid(),
                                    message.getTime()),
                            false, 3);
                    MessageSender.sendMessage(message, false, true, null);
                }
            }
            // Disabled before either animation starts, so a tap cannot be made while it plays.
            sendButton.setEnabled(false);
            int[] effectLines = new int[]{7, 8, 9};
            boolean effectMatched = false;
            for (int index = 0; index < 3; ++index) {
                if (62 != effectLines[index]) {
                    continue;
                }
                effectMatched = true;
                break;
            }
            if (effectMatched && GarveFenHelper.isInterviewee()) {
                // Pausing and cancelling stops the running animator set before the pulses begin.
                animator.pause();
                animator.cancel();
                if (hint != null) {
                    hint.setVisibility(8);
                }
                sendButton.setCompoundDrawables(null, null, null, null);
                View img1 = root.findViewById(R.id.fcc);
                View img2 = root.findViewById(R.id.fci);
                View img3 = root.findViewById(R.id.fcf);
                // Each star view gets its own 1200 ms pulse and fade. playPulse returns without
                // effect for a missing view.
                AnimationUtils2.playPulse(img1);
                AnimationUtils2.playPulse(img2);
                AnimationUtils2.playPulse(img3);
                if (panel != null) {
                    View view3 = panel;
                    view3.setVisibility(View.VISIBLE);
                    view3.setAlpha(0.0f);
                    // The panel becomes visible at alpha 0, then fades in over 200 ms after an 800
                    // ms delay. Once it is visible, the next click takes the close path.
                    Animator objectAnimator = AnimationUtils2.createFadeAnimator(panel, 0.0f, 1.0f, 200L);
                    objectAnimator.setStartDelay(800L);
                    objectAnimator.start();
                }
                // Posted with the same 800 ms delay as the panel fade-in.
                sendButton.postDelayed(new com.google.android.exoplayer2.offline.cD(dialog, 4), 800L);
            } else {
                // SVGA branch. It hides two views with INVISIBLE (value 4), which keeps their
                // layout space, and sets DialogCallback so the dialog closes when the animation
                // finishes. Any exception is swallowed, so the analytics event below is still
                // recorded.
                try {
                    View firstView = root.findViewById(R.id.lhv);
                    View secondView = root.findViewById(R.id.lh1);
                    SVGAImageView svgaView = (SVGAImageView) root.findViewById(R.id.lhz);
                    if (firstView != null) {
                        firstView.setVisibility(4);
                    }
                    if (secondView != null) {
                        secondView.setVisibility(4);
                    }
                    if (svgaView != null) {
                        svgaView.cN();
                    }
                    if (svgaView != null) {
                        svgaView.setCallback(new DialogCallback(dialog));
                    }
                }
                catch (Exception exception) {
                }
            }
            // The 14-character event name is built by moving each character with code 33 to 127
            // back four places inside a 94-character range, wrapping below 33.
            char[] chars = new char[14];
            for (int i = 0; i < 14; i++) {
                int c = "gpmgockviixmrk".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = (c - 37) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            AnalyticsTracker event = new AnalyticsTracker(new String(chars));
            FlagHelpers.DefaultFlags.applyFlag(event, false, 3);
        } else {
            // Close path: dismiss first, then record an event whose 16-character name is built
            // with the same four-place shift.
            dialog.dismiss();
            char[] chars = new char[16];
            for (int i = 0; i < 16; i++) {
                int c = "gpmgockviixmrkso".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = (c - 37) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            AnalyticsTracker event = new AnalyticsTracker(new String(chars));
            FlagHelpers.DefaultFlags.applyFlag(event, false, 3);
        }
    }
}
