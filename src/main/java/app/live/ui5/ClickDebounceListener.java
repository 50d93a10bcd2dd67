/*
 * Click handler for the daily task frame that debounces taps. Each click disables the view and
 * posts event 4126 if the task status is 2. A posted ReenableClickRunnable then makes the view
 * clickable again after 600 ms.
 */
package app.live.ui5;

import android.view.View;
import android.widget.FrameLayout;

import com.syradex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;

import eventbus.AppEventBus;
import unnamed.StringHelper;

public final class ClickDebounceListener implements View.OnClickListener {
    public final View view;
    public final DailyTaskViewHolder holder;

    public ClickDebounceListener(FrameLayout frameLayout, DailyTaskViewHolder dailyTaskViewHolder) {
        this.view = frameLayout;
        this.holder = dailyTaskViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        // The view is disabled first, so further taps within the next 600 ms are ignored.
        view2.setClickable(false);
        // The task model is read at click time, so it reflects the latest binding.
        UserDailyTaskModel userDailyTaskModel = this.holder.taskModel;
        if (userDailyTaskModel != null && userDailyTaskModel.getStatus() == 2) {
            AppEventBus eventCenter = AppEventBus.INSTANCE;
            StringHelper.postEvent(4126, null);
        }
        // The view is re-enabled whatever the status was.
        view2.postDelayed(new ReenableClickRunnable(view2), 600L);
    }
}
