/*
 * A single click listener whose behaviour depends on mode. Mode 0 dismisses a Dialog and then
 * invokes a Function0. Any other mode passes a RankItemInfo to the HourRankHeaderView's item-click
 * listener, if one is set. The target and data must have the types the mode expects, or the casts
 * throw.
 */
package app.live.ui3;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.syradex.lite.vibe.app.live.view.HourRankHeaderView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object data;
    public final int mode;

    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it, so one field can hold
     * either target.
     */
    public final KeyEvent.Callback target;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final Dialog dialog = (Dialog) target;
                final Function0 callback = (Function0) data;
                // Dismissing first means the callback runs with the dialog already closed. Unlike
                // the other listeners here, there is no click lock.
                dialog.dismiss();
                callback.invoke();
                break;
            default:
                final HourRankHeaderView hourRankHeaderView = (HourRankHeaderView) target;
                final RankItemInfo rankItemInfo = (RankItemInfo) data;
                final Function1 listener = hourRankHeaderView.onHeaderItemClickListener;
                // With no listener set, the click is ignored.
                if (listener != null) {
                    listener.invoke(rankItemInfo);
                    break;
                }
                break;
        }
    }

    public ClickDispatcher(int n, KeyEvent.Callback target, Object data2) {
        this.mode = n;
        this.target = target;
        this.data = data2;
    }
}
