/*
 * Click handler that allows its action once per minute. It disables the view, then shows a toast
 * if less than 60 seconds have passed since the holder's pendingCount time. Otherwise, when the
 * holder's balance is non-zero, it opens a dialog through DialogHelper.showHourlyRankDialog with
 * RoomEnterAction. The view is clickable again 600 ms later.
 */
package app.live.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.activity.AppResources;
import app.activity.ToastUtils;

import com.syradex.lite.vibe.app.R;

import dialogs.DialogHelper;

public final class RateLimitedClickListener implements View.OnClickListener {

    public final View view;

    public final LiveRoomActionsHolder holder;

    public RateLimitedClickListener(ImageView view,
                                    LiveRoomActionsHolder holder) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        View view = this.view;
        int i = 0;
        view.setClickable(false);
        long currentTimeMillis = System.currentTimeMillis();
        LiveRoomActionsHolder holder = this.holder;
        // pendingCount is compared as a millisecond timestamp. For example, 30 000 ms since then
        // gives 30 000 < 60 000 and the toast. Past the minute, a zero balance does nothing.
        if (currentTimeMillis - holder.pendingCount < 60 * 1000) {
            // rotate printable ASCII characters to recover the text
            char[] chars = new char[65];
            for (; i < 65; i++) {
                int c = "Xlmw jiexyvi ger fi ywih srgi tiv qmryxi2 Tpiewi xv} ekemr pexiv2".charAt(i);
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
            ToastUtils.showShortToast(new String(chars));
        } else if (holder.balance != ((long) 0)) {
            Context context = holder.context;
            DialogHelper.showHourlyRankDialog(context, AppResources.getStringById(R.string.nli),
                    null, AppResources.getStringById(R.string.s_y), null, null,
                    new RoomEnterAction(holder), 116);
        }
        // Runs on each branch, so the view becomes clickable again 600 ms after any tap.
        view.postDelayed(new ReenableClickRunnable(view), 600L);
    }
}
