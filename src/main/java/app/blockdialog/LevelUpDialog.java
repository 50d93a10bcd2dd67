/*
 * Shows a level-up message in a plain dialog over the current activity. LevelUpLauncher stores the
 * requested level in static fields. It either shows the dialog at once or, when the tracker has no
 * current activity but finds a visible one, sets pendingShow and returns. The dialog dismisses
 * itself when a FragmentActivity host is destroyed. onCreate sizes the card to the screen width
 * minus 60 dp and colours the level inside the formatted text.
 */
package app.blockdialog;

import app.camera.layout.CameraHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.ui5.LifecycleCallbacks;
import app.activity.DensityUtils;
import app.activity.ActivityTracker2;
import app.screen.ScreenMetrics;

public final class LevelUpDialog extends Dialog {
    public final String level;
    /**
     * This flag is shared with the launcher and is true while a show is deferred. While it is set,
     * later calls keep the first stored level.
     */
    public static boolean pendingShow = false;
    /**
     * The level to display. It is overwritten only when no show is pending.
     */
    public static int pendingLevel = 0;
    public final Activity activity;

    public static final class LevelUpLauncher {
        public static void showLevelUp(int afterLevel) {
            // Example: a call with 5 is deferred, and a call with 7 then arrives while pendingShow
            // is true. The stored level stays 5.
            if (!pendingShow) {
                pendingLevel = afterLevel;
            }
            ActivityTracker2.INSTANCE.getClass();
            // 暂无当前 Activity 时先记下，稍后再显示
            if (ActivityTracker2.currentActivity == null && ActivityTracker2.findTopVisibleActivity(false) != null) {
                pendingShow = true;
                return;
            }
            pendingShow = false;
            Activity activity = ActivityTracker2.currentActivity;
            if (activity != null) {
                // The level is passed as text, and onCreate formats it into the message.
                new LevelUpDialog(activity, String.valueOf(pendingLevel)).show();
            }
        }
    }

    public LevelUpDialog(Activity activity, String str) {
        super(activity);
        this.activity = activity;
        this.level = str;
        // Only a FragmentActivity gets the lifecycle forwarder. For other hosts, the dialog is not
        // closed automatically when the activity is destroyed.
        if (activity instanceof FragmentActivity) {
            CameraHelper.attachLifecycleForwarder(((FragmentActivity) activity).getLifecycle(), new LifecycleCallbacks() {
                @Override
                public final void onStart() {
                }

                @Override
                public final void onResume() {
                }

                @Override
                public final void onPause() {
                }

                @Override
                public final void onStop() {
                }

                @Override
                public final void onCreate() {
                }

                @Override
                public final void onDestroy(LifecycleOwner lifecycleOwner) {
                    LevelUpDialog levelUpDialog = LevelUpDialog.this;
                    // Dismissing on destroy keeps the dialog's window from staying attached to a
                    // finished activity.
                    if (levelUpDialog.isShowing()) {
                        levelUpDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.olq);
        Window window = getWindow();
        if (window != null) {
            // Colour 0 gives a transparent window background, so only the layout's own shape is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.fr9);
        // A missing view ends setup early, leaving the card unsized and its text unset.
        if (constraintLayout == null) {
            return;
        }
        TextView textView = (TextView) findViewById(R.id.iwu);
        if (textView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // Example: a screenWidth of 1080 px minus 60 dp at density 3 (180 px) gives a 900 px wide
        // card.
        layoutParams.width = ScreenMetrics.screenWidth - DensityUtils.dpToPx(this.activity, 60.0f);
        constraintLayout.setLayoutParams(layoutParams);
        Resources resources = this.activity.getResources();
        String str = this.level;
        String string = resources.getString(R.string.m0x, str);
        SpannableString spannableString = new SpannableString(string);
        // The span runs from length−38−levelLength to length−36, covering the level plus two
        // characters that end 36 before the text's end. Example: with length 100 and level "12",
        // it covers 60 to 64. The text must be at least 38 + levelLength long, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(R.color.cyh, null)), (spannableString.length() - 38) - str.length(), spannableString.length() - 36, 34);
        textView.setText(spannableString);
    }
}
