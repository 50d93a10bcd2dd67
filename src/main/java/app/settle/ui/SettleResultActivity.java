/*
 * Activity that shows a settlement screen by hosting a SettleFragment. Launcher.start finishes any
 * running instance, records an analytics event, and starts a new one with a SpecieSettleScene and
 * a string as extras. initData reads those extras back, falling back to defaults, and places the
 * fragment in R.id.content. Two EventBus subscribers on the main thread log, track and finish the
 * activity. The back key is ignored, so only these events or other code close the screen.
 */
package app.settle.ui;

import analytics.AnalyticsTracker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui5.BaseActivity;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.live.FinishFrom;

import app.activity.ActivityTracker2;
import logging.Logger;

import eventbus.Subscribable;

import app.di.FlagHelpers;

import java.io.Serializable;

import app.live.model.MarkerClass;

import app.liveroom.ui.Placeholder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.home3.SettleFragment;

import app.room.LogUtils;

import app.decoration.SpecieSettleScene;

import app.strings.ReviewConfig;

import unnamed.LogFormatter;

@Subscribable
public final class SettleResultActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts as SCENE_NONE and is only ever replaced by a non-null scene, so the field is never
     * null.
     */
    public SpecieSettleScene settleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE;

    public SettleResultActivity() {
        char[] chars = new char[0];
        new String(chars);
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        String intentString = null;
        Serializable serializableExtra;
        // If there is no intent, the scene extra is null and the scene falls back to NONE below.
        if (intent != null) {
            // Shift each printable ASCII character back by 37 within the 94-character range
            char[] chars = new char[5];
            for (int i = 0; i < 5; i++) {
                int code = "wgiri".charAt(i);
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
            serializableExtra = intent.getSerializableExtra(new String(chars));
        } else {
            serializableExtra = null;
        }
        SpecieSettleScene specieSettleScene = null;
        // Any extra that is missing or of another Serializable type is treated as absent, and the
        // instanceof check keeps the cast from throwing.
        if (serializableExtra instanceof SpecieSettleScene) {
            specieSettleScene = (SpecieSettleScene) serializableExtra;
        }
        this.settleScene = specieSettleScene == null ? SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE : specieSettleScene;
        Intent intent2 = getIntent();
        // The second extra is read through LogUtils.getIntentString with a key decoded by the same
        // loop.
        if (intent2 != null) {
            // Shift each printable ASCII character back by 37 within the 94-character range
            char[] chars = new char[10];
            for (int i = 0; i < 10; i++) {
                int code = "glerripcmh".charAt(i);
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
            intentString = LogUtils.getIntentString(chars, intent2);
        }
        // A missing intent or extra becomes an empty string, so SettleFragment never gets null for
        // this argument.
        if (intentString == null) {
            char[] chars = new char[0];
            intentString = new String(chars);
        }
        int sceneNoneCode = SettleFragment.SCENE_NONE_CODE;
        // The fragment is built from the resolved scene and string, marked as a VideoFinish exit,
        // with the boolean flag false.
        SettleFragment newInstance = SettleFragment.Factory.newInstance(this.settleScene, intentString, FinishFrom.VideoFinish, false);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.g transaction = new androidx.fragment.app.g(supportFragmentManager);
        String simpleName = SettleFragment.class.getSimpleName();
        // Tagging with the simple class name lets this fragment be found by tag later.
        transaction.cN(R.id.content, newInstance, simpleName);
        // The int returned by i5 is kept only so it can be logged below.
        int commitId = transaction.i5(true, true);
        String tag = ReviewConfig.decodeString("PmziGeppIrhEgxmzmx}");
        LogFormatter.logValue("gsqqmxEpps{mrkWxexiPswwA", new StringBuilder(), commitId, tag);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.oi7;
    }

    @Override
    public final void onBackPressed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCallbackPage(Placeholder placeholder) {
        // A Placeholder event is tracked, logged and then closes the screen. ThreadMode.MAIN lets
        // finish run on the UI thread.
        FlagHelpers.DefaultFlags.applyFlag(new AnalyticsTracker(ReviewConfig.decodeString("srcgeppfegocteki")), false, 3);
        Logger.info(ReviewConfig.decodeString("PmziGeppIrhEgxmzmx}"), ReviewConfig.decodeString("GeppFegoTekiIzirx"));
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.info(ReviewConfig.decodeString("PmziGeppIrhEgxmzmx}"), ReviewConfig.decodeString("srHiwxvs}"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAnchorConnectSucEvent(MarkerClass markerClass) {
        Logger.info(ReviewConfig.decodeString("PmziGeppIrhEgxmzmx}"), ReviewConfig.decodeString("srErglsvGsrrigxWygIzirx"));
        FlagHelpers.DefaultFlags.applyFlag(new AnalyticsTracker(ReviewConfig.decodeString("srcerglsvcgsrrigx")), false, 3);
        finish();
    }

    public static final class Launcher {
        public static void start(FragmentActivity activity, SpecieSettleScene specieSettleScene, String intentValue, String paramValue) {
            // An existing SettleResultActivity is finished first, so at most one instance is open
            // after the new one starts.
            Activity findActivityOfClass = ActivityTracker2.findActivityOfClass(SettleResultActivity.class);
            if (findActivityOfClass != null) {
                findActivityOfClass.finish();
            }
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("wxevxcpmzicgeppcirh"));
            analyticsTracker.putParam(ReviewConfig.decodeString("jvsq"), paramValue);
            FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
            Logger.info(ReviewConfig.decodeString("hu1jegi"), ReviewConfig.decodeString("riihJmrmwlEgxA") + findActivityOfClass + ReviewConfig.decodeString("0jvsqA") + paramValue);
            Intent intent = new Intent(activity, (Class<?>) SettleResultActivity.class);
            // The extra keys come from the same encoded literals that initData decodes with its
            // loop, so the writer and the reader stay paired.
            intent.putExtra(ReviewConfig.decodeString("wgiri"), specieSettleScene);
            intent.putExtra(ReviewConfig.decodeString("glerripcmh"), intentValue);
            activity.startActivity(intent);
        }
    }
}
