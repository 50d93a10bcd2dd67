/*
 * Builds the PK view components for a room screen once its view exists. Five components are
 * created around the root view and this fragment. initViews and initData do nothing, and room-info
 * updates are only logged.
 */
package app.live.room3;

import android.util.Log;

import app.live.action.BaseRoomFragment;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import live.pk.PkNameFragment;
import live.pk.PkResultView;
import live.pk.PkRoomFragment2;
import live.pk.PkRoomPanel;
import live.pk.PkScoreFragment;

public final class LiveRoomPlaceholderFragment extends BaseRoomFragment {
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.p9q;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onAfterViewCreated() {
        new PkNameFragment(this.rootView, this);
        new PkRoomFragment2(this.rootView, this);
        new PkScoreFragment(this.rootView, this);
        new PkResultView(this.rootView, this);
        // Only PkRoomPanel is attached here. The other four components are constructed with the root
        // view and this fragment, and nothing more.
        new PkRoomPanel(this.rootView, this).attach();
    }

    @Override
    public final void onRoomInfoUpdated(final LiveRoomInfo info) {
        // Logs each room-info change at debug level through android.util.Log, using the string
        // form of the info.
        Log.d(StringTable.decodeString("VssqTOQshiJvekqirx"), StringTable.decodeString("srVssqMrjsGlerkihA") + info);
    }

}
