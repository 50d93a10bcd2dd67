/*
 * Runs the chat screen's bottom input bar on top of ChatInputPanel. The constructor makes the
 * panel the click listener of the send, extra and emoji buttons, and starts a coroutine that
 * collects the visibility flow on the lifecycle scope it is given. updateUserInfo shows or hides
 * all input controls together, depending on whether the conversation is dissolved. The more action
 * logs an analytics event, reports a picture click and opens the picker only after the image
 * permission check passes. onDestroy runs the parent teardown before cancelling any animator set.
 */
package app.chat.input;

import app.strings.ReviewConfig;

import android.animation.AnimatorSet;
import android.view.View;

import logging.Logger;
import app.chat.ui.OutboundViewHolder;
import app.chat7.RemoteExtensionHandler;
import app.chat7.SendMessageFunction;
import app.chat7.SetCallFromAction;
import app.chat7.UserPropertiesGetter;
import app.call.report.CallInfoBuilder;
import app.contacts.ui.BackgroundTask;
import app.di.FlagHelpers;
import app.diag.MessageType;
import app.utils.CoroutineLauncher;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;

import analytics.AnalyticsTracker;

import kotlinx.coroutines.flow.StateFlow;

public final class ChatBottomPanel extends ChatInputPanel {
    /**
     * Read only in onDestroy, which cancels it when it is non-null.
     */
    public AnimatorSet animatorSet;
    /**
     * Built once and returned by every createOpenTask call, so everything that posts or removes it
     * refers to the same Runnable instance.
     */
    public final BackgroundTask hideRunnable;

    public ChatBottomPanel(View view, androidx.lifecycle.LifecycleCoroutineScope scope, Container container, UserPropertiesGetter userPropertiesGetter, SendMessageFunction sendMessageFunction, RemoteExtensionHandler remoteExtensionHandler, SetCallFromAction setCallFromAction, InputEventListener listener, OutboundViewHolder outboundViewHolder, MessageListPanelEx messageListPanelEx, StateFlow visibilityStateFlow) {
        super(view, scope, container, userPropertiesGetter, sendMessageFunction, remoteExtensionHandler, setCallFromAction, listener, outboundViewHolder, messageListPanelEx, visibilityStateFlow);
        // The field is final and assigned here, so createOpenTask never yields null once
        // construction has finished.
        this.hideRunnable = new BackgroundTask(this, 4);
        // Any of these buttons may be absent from the layout; a null view simply gets no listener,
        // and clicks on the others are delivered to this panel as the View.OnClickListener.
        View view3 = this.sendButton;
        if (view3 != null) {
            view3.setOnClickListener(this);
        }
        View view4 = this.extraButton;
        if (view4 != null) {
            view4.setOnClickListener(this);
        }
        View view5 = this.emojiButton;
        if (view5 != null) {
            view5.setOnClickListener(this);
        }
        // Collects visibilityStateFlow in a job launched on the lifecycle scope passed in, so the
        // job's lifetime follows that scope.
        CoroutineLauncher.launch(scope, null, null, new VisibilityCollectorJob(visibilityStateFlow, this), 3);
    }

    @Override
    public final boolean onLockToggle(boolean locked) {
        boolean z2;
        View view = this.emoticonPicker;
        if (view != null && view.getVisibility() == 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        openPanel(locked);
        return z2;
    }

    @Override
    public final Runnable createOpenTask() {
        return this.hideRunnable;
    }

    @Override
    public final void updateUserInfo(UserInfo info, boolean dissolved, boolean refresh, boolean isMuted) {
        View view = this.emojiButton;
        View view2 = this.extraButton;
        View view3 = this.inputEditText;
        View view4 = this.sendButton;
        View view5 = this.panelHeader;
        if (dissolved) {
            if (view5 != null) {
                view5.setVisibility(8);
            }
            if (view4 != null) {
                view4.setVisibility(8);
            }
            if (view3 != null) {
                view3.setVisibility(8);
            }
            if (view2 != null) {
                view2.setVisibility(8);
            }
            if (view != null) {
                view.setVisibility(8);
                return;
            }
            return;
        }
        if (view5 != null) {
            view5.setVisibility(0);
        }
        if (view4 != null) {
            view4.setVisibility(0);
        }
        if (view3 != null) {
            view3.setVisibility(0);
        }
        if (view2 != null) {
            view2.setVisibility(0);
        }
        if (view != null) {
            view.setVisibility(0);
        }
    }

    @Override
    public final void showUserInfo(UserInfo info, boolean dissolved, boolean isSessionDisplayable, boolean isMuted) {
        // Whatever the arguments, this only deactivates the panel controller.
        this.panelController.setActive(false);
    }

    @Override
    public final void onMoreClicked() {
        // The analytics event is sent and the picture click reported before the permission check,
        // so both happen even when permission is refused; the picker opens only when the check
        // returns true.
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("mrfs|cxv}cwirhctmg"));
        String key = ReviewConfig.decodeString("jvsq");
        String value = CallInfoBuilder.lookup(ReviewConfig.decodeString("ywivcglexxmrkcirxvergi"));
        // A null lookup result is replaced by a fallback value, so the parameter is never null.
        analyticsTracker.putParam(key, value == null ? ReviewConfig.decodeString("") : value);
        FlagHelpers.DEFAULT.applyFlag(analyticsTracker, false, 3);
        this.clickReporter.reportEvent(InputEvent.CLICK_PICTURE);
        if (permissionCheck.invoke(MessageType.Image, false).booleanValue()) {
            draftManager.openPicker(false);
        }
    }

    @Override
    public final void onInputReady() {
        hideEmoticonPicker();
        View view = this.inputEditText;
        if (view != null) {
            view.setVisibility(0);
        }
        View view2 = this.sendButton;
        if (view2 != null) {
            view2.setVisibility(0);
        }
        // The keyboard task runs 200 ms later on the handler, after the picker has been hidden and
        // the field and send button have been shown.
        this.handler.postDelayed(this.hideKeyboardTask, 200L);
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        // The parent teardown runs first; then the animator set is cancelled so no animation keeps
        // running after destroy.
        super.onDestroy(owner);
        Logger.INSTANCE.debug(ReviewConfig.decodeString("PmziHmepskGlexMrtyxTerip"), ReviewConfig.decodeString("srHiwxvs} gepp"));
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public final void onPause() {
        // Pause and resume only write a debug log and change no panel state.
        Logger.INSTANCE.debug(ReviewConfig.decodeString("PmziHmepskGlexMrtyxTerip"), ReviewConfig.decodeString("srTeywi gepp"));
    }

    @Override
    public final void onResume() {
        Logger.INSTANCE.debug(ReviewConfig.decodeString("PmziHmepskGlexMrtyxTerip"), ReviewConfig.decodeString("srViwyqi gepp"));
    }

    @Override
    public final void onMuteChanged(boolean muted, UserInfo userInfo) {
    }
}
