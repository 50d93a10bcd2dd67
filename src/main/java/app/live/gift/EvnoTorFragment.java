/*
 * Live-room component that manages the content-audit result dialog, with all event-bus handlers
 * running on the main thread. One event tag clears the stored audit info from the room params.
 * Another tag shows an AuditResultFragment that carries the room title and any stored audit info.
 * New room info dismisses a dialog that is already shown. The dialog is found by its fragment tag,
 * so this path adds at most one.
 */
package app.live.gift;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.live.features.TaggedValue;
import app.live.room.LiveRoomBase;
import app.evnotor.AuditResultFragment;
import app.strings.ReviewConfig;
import app.ui5.BaseBottomDialog;

import com.syradex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import eventbus.Subscribable;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播内容审核提示
 */
@Subscribable
public final class EvnoTorFragment extends LiveRoomBase {
    @Override
    public final void bindView(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoomEvent(TaggedValue event) {
        // Only this tag clears the audit info, and nothing happens while the room params are null.
        if (event.tag == 4197) {
            if (getRoomParams() != null) {
                getRoomParams().setAdminEvnoTorInfo(null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveUtilBtnEvent(app.live.model2.TaggedValue event) {
        // Only this tag opens the dialog. Null room params just leave the audit info out of the
        // arguments.
        if (event.tag == 81941) {
            int requestCode = AuditResultFragment.requestCode;
            FragmentManager fm = host.getSupportFragmentManager();
            String anchorName = viewModel.getRoomTitle();
            AdminEvnoTorInfo adminEvnoTorInfo = roomParams != null ? roomParams.getAdminEvnoTorInfo() : null;
            String tag = ReviewConfig.decodeString("WytivEhqmrEyhmxHmepsk");
            Fragment preFragment = fm.findFragmentByTag(tag);
            // Checking for an existing fragment by tag keeps repeated events from stacking a
            // second dialog.
            if (preFragment == null) {
                AuditResultFragment fragment = new AuditResultFragment();
                Bundle data = new Bundle();
                data.putString(ReviewConfig.decodeString("pmzicmh"), anchorName);
                // Without audit info the key is left out of the bundle, so the dialog receives
                // only the room title.
                if (adminEvnoTorInfo != null) {
                    data.putParcelable(ReviewConfig.decodeString("eyhmxcmrjs"), adminEvnoTorInfo);
                }
                fragment.setArguments(data);
                fragment.show(fm, tag);
            }
        }
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo roomInfo) {
        int requestCode = AuditResultFragment.requestCode;
        FragmentManager fm = host.getSupportFragmentManager();
        // rotate printable ASCII characters to recover the text
        char[] chars = new char[21];
        // Each code from 33 to 127 is moved down four places within the printable range and wraps
        // from the bottom to the top. Other codes, such as spaces, are copied unchanged.
        for (int i = 0; i < 21; i++) {
            int c = "WytivEhqmrEyhmxHmepsk".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String tag = new String(chars);
        Fragment fragment = fm.findFragmentByTag(tag);
        BaseBottomDialog preFragment = null;
        // The instanceof check leaves alone a fragment of another type found under that tag.
        if (fragment instanceof AuditResultFragment) {
            preFragment = (AuditResultFragment) fragment;
        }
        if (preFragment != null) {
            preFragment.dismiss();
        }
    }

    public EvnoTorFragment(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }
}
