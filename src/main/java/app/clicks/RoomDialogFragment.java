/*
 * Bottom dialog fragment that spans the screen width, wraps its content height, shows no dim, and
 * wires two image buttons, one to BannerClickListener and one to PkRecordClickListener. When its
 * view is ready it sends an analytics event. It listens on the event bus and dismisses itself when
 * a PkResultCmd reports success. FragmentLauncher re-shows an instance found under a fixed tag or
 * adds a new one, and onDestroy dismisses the Dialog from getDialogInstance if it is showing.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syradex.lite.vibe.app.R;

import eventbus.Subscribable;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.livedata2.LiveGiftNotification;
import app.msg.pk.PkResultCmd;
import app.strings.ReviewConfig;
import app.ui5.BaseBottomDialog;

@Subscribable
public final class RoomDialogFragment extends BaseBottomDialog {
    public static final int MODE_NONE = 0;

    @Override
    public final int getGravity() {
        // 80 is Gravity.BOTTOM, so the window is placed at the bottom of the screen.
        return 80;
    }

    @Override
    public final float getDimAmount() {
        // A dim amount of 0 leaves the content behind the window fully visible.
        return 0.0f;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pdj;
    }

    @Override
    public final int getWindowHeight() {
        // -2 is WRAP_CONTENT, so the window height follows the inflated layout.
        return -2;
    }

    @Override
    public final int getWindowWidth() {
        // -1 is MATCH_PARENT, so the window spans the full width.
        return -1;
    }

    @Override
    public final void initViews() {
        // Each lookup is skipped, not failed, if rootView is null or the image id is not found in
        // it.
        View view = this.rootView;
        if (view != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.i25);
            if (imageView != null) {
                imageView.setOnClickListener(new BannerClickListener(imageView, this));
            }
        }
        View view2 = this.rootView;
        if (view2 != null) {
            ImageView imageView2 = (ImageView) view2.findViewById(R.id.i2a);
            if (imageView2 != null) {
                imageView2.setOnClickListener(new PkRecordClickListener(imageView2, this));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Dialog dialogInstance = getDialogInstance();
        // Only a Dialog that is non-null and currently showing gets dismissed.
        if (dialogInstance != null && dialogInstance.isShowing()) {
            Dialog dialogInstance2 = getDialogInstance();
            if (dialogInstance2 != null) {
                dialogInstance2.dismiss();
            }
        }
    }

    @Override
    public final void onViewReady() {
        char c;
        // Decode the obfuscated event value
        char[] cArr = new char[4];
        // Characters outside '!'..127 are kept; the rest are shifted down by '%' and wrapped by 94
        // into 33..126.
        for (int i = 0; i < 4; i++) {
            char charAt = "wls{".charAt(i);
            if (charAt > 127 || charAt < '!') {
                c = charAt;
            } else {
                int emit = charAt - '%';
                c = (char) ((emit % 94) + (emit < 0 ? 94 : 0) + 33);
            }
            cArr[i] = c;
        }
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("erglsvcto"));
        tracker.putParam(ReviewConfig.decodeString("x}ti"), new String(cArr));
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    @Override
    public final void setupView() {
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where calling dismiss() is permitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPKRoomEvent(LiveGiftNotification liveGiftNotification) {
        PkResultCmd pkResultCmd;
        // Only tag 69636 is handled. A value that is not a PkResultCmd becomes null and is
        // ignored, and so is a result whose isOk() is false.
        if (liveGiftNotification.tag == 69636) {
            Object obj = liveGiftNotification.value;
            if (obj instanceof PkResultCmd) {
                pkResultCmd = (PkResultCmd) obj;
            } else {
                pkResultCmd = null;
            }
            if (pkResultCmd != null && pkResultCmd.isOk()) {
                dismiss();
            }
        }
    }

    public static final class FragmentLauncher {
        public static void show(FragmentActivity activity) {
            // A null, finishing or destroyed activity is skipped, so no transaction is committed
            // against it.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Looking up the same tag used for add() means this path shows an existing
                // instance instead of adding a second one.
                Fragment fragment = supportFragmentManager.findFragmentByTag(ReviewConfig.decodeString("TOVssqIrxivHmepsk"));
                if (fragment != null) {
                    transaction.show(fragment);
                } else {
                    transaction.add(new RoomDialogFragment(), ReviewConfig.decodeString("TOVssqIrxivHmepsk"));
                }
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state; in that case the change may be lost on restore.
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
