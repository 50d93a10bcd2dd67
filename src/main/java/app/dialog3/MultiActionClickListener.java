/*
 * Click listener whose action depends on the type passed in. Type 0 closes a PictureCustomDialog
 * if its activity is still alive, and any other type passes a user's uid to a FansRankHeaderView
 * callback. The target and data fields are cast by type, so the constructor must get objects that
 * match the type, or the cast throws ClassCastException.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;
import app.live.model2.UserProfile5;
import com.syradex.lite.vibe.app.live.view.FansRankHeaderView;
import com.luck.picture.lib.dialog.PictureCustomDialog;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object data;
    public final KeyEvent.Callback target;

    public MultiActionClickListener(int type, KeyEvent.Callback callback, Object obj) {
        this.type = type;
        this.data = obj;
        this.target = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        KeyEvent.Callback callback = this.target;
        Object obj = this.data;
        switch (type) {
            case 0:
                Activity activity = (Activity) obj;
                Dialog dialog = (PictureCustomDialog) callback;
                // If the activity is finishing or destroyed, the dismiss is skipped.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
                return;
            default:
                UserProfile5 userProfile = (UserProfile5) obj;
                FansRankHeaderView fansRankHeaderView = (FansRankHeaderView) callback;
                int defaultIndex = FansRankHeaderView.DEFAULT_INDEX;
                String uid = userProfile.getUid();
                // A null uid or a null callback ends the click without action.
                if (uid != null) {
                    Function1 function1 = fansRankHeaderView.onHeaderItemClickListener;
                    if (function1 != null) {
                        function1.invoke(uid);
                    }
                }
                return;
        }
    }
}
