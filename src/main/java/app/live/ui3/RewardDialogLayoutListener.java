/*
 * Global-layout listener for PlayGameRewardDialog. When DeviceUtils.isSupported returns false, it
 * inflates a sheet, stores a centered FullBleedDialog built around it as errorDialog, fills a
 * three-column grid with the rewards, wires the primary button and sends a report. After that,
 * whatever the check returned, it removes itself from rootView's observer, so later layout passes
 * do not repeat the work.
 */
package app.live.ui3;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.syradex.lite.vibe.app.live.data.PlayGameRewardContentInfo;

import common.DialogFactory;
import logging.Logger;
import app.fragment.DeviceUtils;
import app.home.gamelist.GameListAdapter;
import app.report2.ReportSender;
import app.strings.ReviewConfig;
import app.ui5.FullBleedDialog;

import java.util.ArrayList;

public final class RewardDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PlayGameRewardDialog fragment;
    public final ArrayList<PlayGameRewardContentInfo> rewards;

    public RewardDialogLayoutListener(PlayGameRewardDialog fragment, ArrayList<PlayGameRewardContentInfo> rewards) {
        this.fragment = fragment;
        this.rewards = rewards;
    }

    @Override
    public final void onGlobalLayout() {
        int defaultFlag = PlayGameRewardDialog.DEFAULT_FLAG;
        PlayGameRewardDialog self = fragment;
        if (!DeviceUtils.isSupported(self.getContext())) {
            Context dialogContext = self.getContext();
            View sheet = LayoutInflaters.from(dialogContext).inflate(R.layout.oje, null);
            // The dialog is stored on the fragment before the sheet's child views are looked up
            // and wired.
            self.errorDialog = DialogFactory.showCenterDialog(self.requireContext(), sheet, false, false, true, false, false, false, 0.0f, 396);
            TextView primaryButton = sheet.findViewById(R.id.iy6);
            RecyclerView recyclerView = sheet.findViewById(R.id.iax);
            TextView cutter = sheet.findViewById(R.id.iy7);
            TextView textView = sheet.findViewById(R.id.iy4);
            TextView cutter2 = sheet.findViewById(R.id.iy3);
            primaryButton.setOnClickListener(new RoomViewModel(primaryButton, primaryButton, self, cutter, textView, cutter2));
            // Three columns: ten rewards would fill four rows, laid out as 3, 3, 3 and 1.
            GridLayoutManager grid = new GridLayoutManager(self.requireContext(), 3);
            recyclerView.setLayoutManager(grid);
            dkz.bD<PlayGameRewardContentInfo, dkz.gK> adapter = new GameListAdapter();
            recyclerView.setAdapter(adapter);
            // setNewData runs after setAdapter, so the rewards passed to this listener's
            // constructor are delivered to the adapter already attached to the grid.
            adapter.setNewData(rewards);
            Logger.INSTANCE.debug("KN", ReviewConfig.decodeString("wls{VigimziVi{evhHmepsk"));
            FullBleedDialog dialog = self.errorDialog;
            // show() is called here only when DeviceUtils.isAvailable also returns false and
            // showCenterDialog returned a dialog. In other cases the dialog stays in errorDialog
            // without being shown by this code.
            boolean mismatch = !DeviceUtils.isAvailable(self.getContext());
            if (mismatch && dialog != null) {
                dialog.show();
            }
            String category = ReviewConfig.decodeString("wls{cvi{evh");
            String action = ReviewConfig.decodeString("");
            BaseRoomParams params = self.getRoomParams();
            // Without room params, the report still goes out, carrying "-1" as the room type and
            // RoomModeType.MODE_NONE's string form as the mode.
            String type = String.valueOf(params != null ? params.getRoomType() : -1);
            BaseRoomParams params2 = self.getRoomParams();
            Object mode = params2 != null ? Integer.valueOf(params2.getModeType()) : RoomModeType.MODE_NONE;
            ReportSender.sendOptionalDetails(category, action, null, type, null, mode.toString(), 20);
        }
        // Only needs to run once, after the first layout pass.
        View view = self.rootView;
        // If rootView is null, the listener stays registered and runs again on the next layout
        // pass.
        if (view != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(this);
            }
        }
    }
}
