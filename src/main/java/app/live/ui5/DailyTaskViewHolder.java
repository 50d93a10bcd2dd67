/*
 * Live room widget that shows the user's daily task with a progress bar, title and reward text.
 * bindView launches FetchDailyTaskCoroutine in a scope taken from the lifecycle owner. The static
 * bindViews inflates the task stub once, looks up the child views and installs a debounced click
 * listener. It then either shows the "collect/target" progress and starts DailyTaskTimerCoroutine,
 * or switches to the completed look. The view fields and taskModel are shared with those
 * coroutines and with ClickDebounceListener.
 */
package app.live.ui5;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.DailyTaskModel;
import com.syradex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;
import com.syradex.lite.vibe.app.lib_commons.widget.CustomProgressView;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import app.activity.AppResources;
import app.live.room.LiveRoomBase;
import app.share.util2.ShareUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DailyTaskViewHolder extends LiveRoomBase {
    public final View itemView;
    public TextView rewardText;
    public TextView titleText;
    public View iconView;
    public CustomProgressView progressView;
    /**
     * The current task data, read by bindViews and by the click listener. While it is null,
     * bindViews only sets up the views.
     */
    public UserDailyTaskModel taskModel;
    /**
     * The inflated task layout, which is null until the first bindViews call.
     */
    public View taskView;

    public DailyTaskViewHolder(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
        this.itemView = view;
    }

    public static final void bindViews(DailyTaskViewHolder dailyTaskViewHolder) {
        // A ViewStub can be inflated only once and leaves the hierarchy afterwards, so later calls
        // reuse the stored taskView instead of looking up the stub again.
        if (dailyTaskViewHolder.taskView == null) {
            dailyTaskViewHolder.taskView = ((ViewStub) dailyTaskViewHolder.rootView.findViewById(
                    R.id.oa_)).inflate();
        }
        View view = dailyTaskViewHolder.taskView;
        // Each lookup falls back to null when taskView is missing, so later code must null-check
        // these fields.
        dailyTaskViewHolder.rewardText = view != null ? (TextView) view.findViewById(R.id.o74) :
                null;
        View view2 = dailyTaskViewHolder.taskView;
        dailyTaskViewHolder.titleText = view2 != null ? (TextView) view2.findViewById(R.id.o3v) :
                null;
        View view3 = dailyTaskViewHolder.taskView;
        dailyTaskViewHolder.iconView = view3 != null ? view3.findViewById(R.id.lm1) : null;
        View view4 = dailyTaskViewHolder.taskView;
        dailyTaskViewHolder.progressView =
                view4 != null ? (CustomProgressView) view4.findViewById(R.id.lw_) : null;
        View view5 = dailyTaskViewHolder.taskView;
        if (view5 != null) {
            FrameLayout frameLayout = (FrameLayout) view5.findViewById(R.id.i_w);
            if (frameLayout != null) {
                // The listener gets the holder instead of the task model, so it reads whatever
                // taskModel holds when the click happens.
                frameLayout.setOnClickListener(
                        new ClickDebounceListener(frameLayout, dailyTaskViewHolder));
            }
        }
        UserDailyTaskModel userDailyTaskModel = dailyTaskViewHolder.taskModel;
        if (userDailyTaskModel != null) {
            // Only the first item is used, so the items list must contain at least one entry.
            DailyTaskModel dailyTaskModel = (DailyTaskModel) userDailyTaskModel.getItems().get(0);
            // Status 1 shows the progress count, for example collect 3 and target 5 give "3/5 "
            // followed by the resource string. Any other status shows the completed state.
            if (userDailyTaskModel.getStatus() == 1) {
                TextView textView2 = dailyTaskViewHolder.rewardText;
                if (textView2 != null) {
                    textView2.setText(dailyTaskModel.getCollect() + "/" +
                            dailyTaskModel.getTarget() + " " +
                            AppResources.getStringById(R.string.njw));
                }
                // The timer coroutine runs in a scope taken from the lifecycle owner and receives
                // the first task item and this holder.
                BuildersKt.launch(ShareUtils.getLifecycleScope(
                                dailyTaskViewHolder.lifecycleOwner), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new DailyTaskTimerCoroutine(dailyTaskModel, dailyTaskViewHolder, null));
            } else {
                dailyTaskViewHolder.showCompleted();
            }
        }
    }

    @Override
    public final void bindView(View view) {
        // Binding only starts the fetch coroutine. It does not touch the views directly.
        BuildersKt.launch(ShareUtils.getLifecycleScope(this.lifecycleOwner),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FetchDailyTaskCoroutine(this, null));
    }

    /**
     * Nothing is released here. Coroutines launched from this holder run in the lifecycle-owner
     * scope.
     */
    @Override
    public final void onRelease() {

    }

    /**
     * Room info changes do not affect this widget.
     */
    @Override
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {

    }

    /**
     * Fills the progress bar, replaces the title and reward text with fixed resources, and
     * recolours the reward text.
     */
    public final void showCompleted() {
        CustomProgressView customProgressView = this.progressView;
        if (customProgressView != null) {
            customProgressView.setProgress(1.0f);
        }
        TextView textView = this.titleText;
        if (textView != null) {
            textView.setText(AppResources.getStringById(R.string.nps));
        }
        TextView textView2 = this.rewardText;
        if (textView2 != null) {
            textView2.setText(AppResources.getStringById(R.string.n6e));
        }
        TextView textView3 = this.rewardText;
        if (textView3 != null) {
            char[] cArr = new char[7];
            for (int i = 0; i < 7; i++) {
                int c = "'jjie;f".charAt(i);
                // Printable characters are shifted back by four within the printable ASCII range.
                if (c <= 127 && c >= 33) {
                    int shifted = (c - 33 - 4) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cArr[i] = (char) c;
            }
            // The seven shifted characters are passed to Color.parseColor, which throws
            // IllegalArgumentException if they do not form a valid colour string.
            textView3.setTextColor(Color.parseColor(new String(cArr)));
        }
    }
}
