/*
 * Reacts to the page lifecycle only when hidden: it switches the activity's call icons off and
 * hides the SVGA image in the activity's binding; pause, resume and stop do nothing.
 */
package app.home2;

import app.binding2.MainScreenBinding2;
import lifecycle.PageLifecycleListener;
import app.live.room.ui.LiveRoomActivity;

public final class FragmentHideListener implements PageLifecycleListener {

    public final LiveRoomActivity fragment;

    public FragmentHideListener(LiveRoomActivity liveRoomActivity) {
        this.fragment = liveRoomActivity;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onHidden() {
        LiveRoomActivity liveRoomActivity = fragment;
        liveRoomActivity.setCallIcons(false);
        MainScreenBinding2 mainScreenBinding2 = liveRoomActivity.binding;
        // 8 is View.GONE, so the image also stops taking layout space.
        mainScreenBinding2.svgaImage.setVisibility(8);
    }
}
