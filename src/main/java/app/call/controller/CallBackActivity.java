/*
 * Shows a call-back screen for the user described by a CallBackCmd intent extra. initData binds
 * views, reads the command, derives the UserInfo, sets the log tag and reports an analytics event.
 * initViews attaches click handlers, and afterInitConfig fills the status text and user panel.
 * afterInitConfig reads userInfo without a null check, so initData must run first. Pressing back
 * sends the command in a coroutine on the main dispatcher, then closes the screen. A
 * CallParticipant event marked active shows a toast and also closes it.
 */
package app.call.controller;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import app.call.model.CallParticipant;
import app.call5.CallBackCmdSender;
import app.core2.LogSettings;
import app.guide.ChatTextStyler;
import app.payment.form.ActionClickListener;
import app.listener.CallClickHandler;
import app.ringer.RingerReporter;
import app.strings.ReviewConfig;
import app.ui5.BaseActivity;
import app.user.UserRepository;
import app.utils.CoroutineLauncher;
import app.utils.MainDispatcher;
import app.di.FlagHelpers;
import analytics.AnalyticsTracker;
import app.liveroom.ui.ScreenOpenedEvent;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

import eventbus.AppEventBus;
import eventbus.Subscribable;

import org.greenrobot.eventbus.ThreadMode;

@Subscribable
public final class CallBackActivity extends BaseActivity {

    public static final int DEFAULT_STATE;
    public UserInfo userInfo;
    public CallBackCmd callBackCmd;
    public ConstraintLayout containerLayout;
    public View navView;
    public TextView statusText;
    public ImageView avatarView;
    public View closeButton;
    public View infoPanel;
    /**
     * Fixed scene whose code is reported in the analytics event built in initData.
     */
    public final EventScene eventScene = EventScene.CallBackByFinish;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ofg;
    }

    @Override
    public final void initData() {
        // Only the views stored in fields are used later. The others are looked up and cast into
        // locals that this method does not use again.
        View view = findViewById(R.id.ft9);
        containerLayout = (ConstraintLayout) view;

        view = findViewById(R.id.o4a);
        navView = view;

        view = findViewById(R.id.i0e);
        statusText = (TextView) view;

        view = findViewById(R.id.lrh);
        com.syradex.lite.vibe.app.internal.widget.LoadingTextView loadingView =
                (com.syradex.lite.vibe.app.internal.widget.LoadingTextView) view;

        view = findViewById(R.id.o4p);
        com.syradex.lite.vibe.app.thirdlib.agora_ui.ui.MyChronometer chronometer = (com.syradex.lite.vibe.app.thirdlib.agora_ui.ui.MyChronometer) view;

        view = findViewById(R.id.lmi);
        avatarView = (ImageView) view;

        view = findViewById(R.id.lme);
        closeButton = view;

        view = findViewById(R.id.iny);
        TextView tvNickname = (TextView) view;

        view = findViewById(R.id.inz);
        TextView tvAge = (TextView) view;

        view = findViewById(R.id.fth);
        infoPanel = view;

        AppEventBus.post(new ScreenOpenedEvent());

        // Report ringer sound
        RingerReporter.reportRingerSound(ReviewConfig.decodeString("jeoicglerripmhcgeppfego"), AVChatSoundPlayer.RingerTypeEnum.RING);

        // Get CallBackCmd from intent
        Intent intent = getIntent();
        // The command extra is required. If it is absent, toUserInfo is called on null and throws
        // a NullPointerException, so the screen cannot finish initData.
        callBackCmd = (CallBackCmd) intent.getSerializableExtra(ReviewConfig.decodeString("OI]cGEPPcFEGOcGQH"));

        // Get UserInfo from CallBackCmd
        userInfo = callBackCmd.toUserInfo();

        Intent intentMsg = getIntent();
        String module = intentMsg.getStringExtra(ReviewConfig.decodeString("OI]cGEPPcFEGOcWGIRI"));
        // A missing scene extra falls back to a decoded default, so setTags always gets a non-null
        // value from here.
        if (module == null) module = ReviewConfig.decodeString("");
        LogSettings.setTags(null, module, 1);

        // Report event
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("geppcfegochmepskcwls{"));
        // The event records the current user's uid from UserRepository, the target uid from the
        // derived userInfo, and the scene code of eventScene.
        tracker.putParam(ReviewConfig.decodeString("ymh"), UserRepository.getUid());
        tracker.putParam(ReviewConfig.decodeString("xevkixYmh"), userInfo.getUid());
        tracker.putParam(ReviewConfig.decodeString("jvsq"), eventScene.getSceneCode());
        FlagHelpers.INSTANCE.applyFlag(tracker, false, 3);
    }

    @Override
    public final void initViews() {
        // findViewById returns null when an id is absent from the layout, so listeners are
        // attached only to views that were found.
        if (closeButton != null) {
            closeButton.setOnClickListener((new ActionClickListener(this, 3)));
        }

        if (avatarView != null) {
            avatarView.setOnClickListener((new CallClickHandler(this, 1)));
        }
    }

    @Override
    public final void afterInitConfig() {
        if (containerLayout != null) containerLayout.setVisibility(View.VISIBLE);
        // 0xFF000000 is fully opaque black in ARGB.
        if (containerLayout != null) containerLayout.setBackgroundColor(0xFF000000);

        String title = ChatTextStyler.getStringById(R.string.mwi);
        if (statusText != null) statusText.setText(title);

        // Set user info panel
        View panel = infoPanel;
        UserInfo user = userInfo;

        // The three text views are looked up inside the panel, not the activity. user is used
        // unchecked and relies on initData having set it.
        if (panel != null) {
            TextView tvNickname = panel.findViewById(R.id.iuz);
            TextView tvAge = panel.findViewById(R.id.iln);
            TextView tvLocation = panel.findViewById(R.id.ilk);

            tvNickname.setText(user.getNickName());
            ChatTextStyler.setGenderBackground(tvAge, user);

            // An age of 0 hides the age view. For example, an age of 25 is shown as "25" and the
            // view is made visible.
            if (user.getAge() != 0) {
                tvAge.setText(String.valueOf(user.getAge()));
                tvAge.setVisibility(View.VISIBLE);
            } else {
                tvAge.setVisibility(View.GONE);
            }

            String addr = user.getAddressNew();
            // A null or empty address hides the location view. Any other value is shown.
            if (addr == null || addr.isEmpty()) {
                tvLocation.setVisibility(View.GONE);
            } else {
                tvLocation.setText(addr);
                tvLocation.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The current command and user are captured into locals and handed to CallBackCmdSender.
        // launch does not wait for the send, so super.onBackPressed closes the screen right away.
        CallBackCmd callBackCmdLocal = callBackCmd;

        UserInfo userInfoLocal = userInfo;

        CoroutineLauncher.launch(
                MainDispatcher.INSTANCE,
                null,
                null,
                new CallBackCmdSender(callBackCmdLocal, userInfoLocal, null),
                3
        );

        super.onBackPressed();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onCallingEvent(CallParticipant callParticipant) {
        if (callParticipant.active) {
            ToastUtils.showLongRes(R.string.mw9);
            finish();
        }
    }

    @Override
    public final void initListeners() {
    }
}
