/*
 * Seek bar listener that acts only when the user releases the thumb. Unless the panel title is
 * dimmed to the presenter's dim alpha, it applies the bar's progress as the mixing volume. It then
 * sends one analytics event carrying an action name, the room type, the page source, the adapter
 * source and a room id.
 */
package app.live.ui4;

import android.widget.SeekBar;

import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;

import app.databinding2.PlayerPanelBinding;
import app.di.FlagHelpers;
import unnamed.MediaExtractorFactory;
import analytics.AnalyticsTracker;
import app.strings.ReviewConfig;
import app.text.WindowInsetsHandler;

/**
 * 进度条事件
 */
public final class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerPanelBinding panel;
    public final MusicPanel presenter;

    public SeekProgressListener(PlayerPanelBinding playerPanelBinding, MusicPanel musicPanel) {
        panel = playerPanelBinding;
        presenter = musicPanel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // A title at exactly the dim alpha is treated as a disabled panel, so neither the volume
        // nor the event is applied. A null seekBar also stops here.
        if (seekBar == null || panel.titleView.getAlpha() == presenter.dimAlpha) {
            return;
        }
        // The raw progress is passed on; its range is whatever max the bar was given.
        presenter.setMixingVolume(seekBar.getProgress());
        String str = ReviewConfig.decodeString("zspyqicehnywx");
        BaseRoomParams baseRoomParams = presenter.roomParams;
        // With no room params the room type is reported as -1.
        String valueOf = String.valueOf(baseRoomParams != null ? baseRoomParams.getRoomType() : -1);
        String pageFrom = presenter.getPageFrom();
        String source = presenter.getAdapter().getSource();
        BaseRoomParams baseRoomParams2 = presenter.roomParams;
        String roomParamsId = baseRoomParams2 != null ? MediaExtractorFactory.roomParamsId(baseRoomParams2) : null;
        // When there are no room params, or they yield no id, a fixed fallback string is used
        // instead.
        if (roomParamsId == null) {
            roomParamsId = ReviewConfig.decodeString("");
        }
        String trackerName = ReviewConfig.decodeString("tpe}cxssp");
        AnalyticsTracker analyticsParam = new AnalyticsTracker(trackerName);
        // Each call adds two key/value pairs to the tracker; the four calls and putParam build the
        // full event.
        WindowInsetsHandler.putTwoMappings("izirxcegxmsr", analyticsParam, str, "vssqcx}ti", valueOf);
        WindowInsetsHandler.putTwoMappings("vspi", analyticsParam, pageFrom, "srcqmg", source);
        String paramKey = ReviewConfig.decodeString("qshicx}ti");
        analyticsParam.putParam(paramKey, roomParamsId);
        FlagHelpers.DefaultFlags.applyFlag(analyticsParam, false, 3);
    }
}
