/*
 * Room component that, on the main thread, handles utility-button events tagged 81924 while the
 * room is resumed. It checks a runtime permission whose name is rebuilt from a shifted string. If
 * the permission is granted, it flips a 0/1 state, swaps the icon on the ImageView carried in the
 * event, and posts tagged event 81928 with the new state. Otherwise it shows a toast and requests
 * the permission with request code 5003. The lifecycle hooks and bindView have empty bodies.
 */
package app.live.ui4;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.AppResources;
import logging.Logger;
import app.activity.ToastUtils;
import app.live.model2.TaggedValue;
import app.live.room.LiveRoomBase;
import androidx.core.content.PermissionChecker;
import app.permission.PermissionRequester;
import app.strings.ReviewConfig;
import eventbus.EventBus;
import eventbus.Subscribable;

@Subscribable
public final class MicPermissionHolder extends LiveRoomBase {
    /**
     * Starts at 0, the int default. Math.abs(state - 1) below turns 0 into 1 and 1 into 0.
     */
    public int state;

    public MicPermissionHolder(View view, LifecycleOwner lifecycle2) {
        super(view, lifecycle2);
    }

    @Override
    public final void bindView(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveUtilBtnEvent(TaggedValue eventPar) {
        // Events with any other tag are ignored.
        if (eventPar.tag == 81924) {
            // When the room is not resumed, the event is only logged and nothing else changes.
            if (!resumed) {
                Logger.info(ReviewConfig.decodeString("TywlQmgFxrGsrxvsppiv"), ReviewConfig.decodeString(" mw rsx jvsrx"));
                return;
            }
            FragmentActivity activity = host;
            if (activity == null) {
                activity = null;
            }
            // shift printable ASCII characters back to build the permission name
            char[] permChars = new char[31];
            // Characters from 33 to 127 map to ((ch - 37) mod 94) + 33, a wrap-around shift of
            // four places back. For example 36 gives -1, the fix-up makes that 93, and the result
            // is 126.
            for (int k = 0; k < 31; k++) {
                int ch = "erhvsmh2tivqmwwmsr2VIGSVHcEYHMS".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                permChars[k] = (char) ch;
            }
            String perm = new String(permChars);
            int checked = PermissionChecker.checkSelfPermission(activity, new String[]{perm}[0]);
            // 0 is PermissionChecker.PERMISSION_GRANTED; any other result takes the request path.
            if (checked == 0) {
                int i = 0;
                // Worked example: from 0 the state becomes abs(-1) = 1, and a second event gives
                // abs(0) = 0.
                state = Math.abs(state - 1);
                Object obj = eventPar.value;
                ImageView imageView = null;
                // The icon changes only when the event's value is an ImageView. The state still
                // flips and 81928 is still posted when it is not.
                imageView = obj instanceof ImageView ? (ImageView) obj : null;
                if (state != 0) {
                    if (imageView != null) {
                        imageView.setImageResource(R.mipmap.mcd);
                    }
                } else if (imageView != null) {
                    imageView.setImageResource(R.mipmap.mc9);
                }
                // i stays 0, so the posted value is just whether the new state is non-zero.
                EventBus.post(new TaggedValue(81928, Boolean.valueOf(i != 0 ? true : state != 0)));
            } else {
                // Without the permission the state is left as it was, and the user is told before
                // the system request appears.
                ToastUtils.showShortToast(AppResources.getStringById(R.string.ni9));
                FragmentActivity requestActivity = host;
                if (requestActivity == null) {
                    requestActivity = null;
                }
                char[] requestChars = new char[31];
                for (int k = 0; k < 31; k++) {
                    int ch = "erhvsmh2tivqmwwmsr2VIGSVHcEYHMS".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    requestChars[k] = (char) ch;
                }
                // The permission name is rebuilt with the same shift. 5003 is the request code
                // that the permission result will carry.
                PermissionRequester.request(requestActivity, new String[]{new String(requestChars)}, 5003);
            }
        }
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onResumed() {
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
    }
}
