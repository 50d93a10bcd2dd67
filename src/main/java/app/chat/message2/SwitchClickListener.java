/*
 * One click listener class serves four separate cases, selected by kind, with first and second
 * holding the two objects each case needs. Kind 0 passes the user's uid, or null when the info is
 * null, to the adapter's onUserClick. Kind 1 dismisses a dialog and then runs an action. Kind 2
 * hands a rank item to the header view's onItemClickListener. Any other kind passes the banner
 * adapter, the view holder and the clicked view to BannerAdapter.u.
 */
package app.chat.message2;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.lib_commons.model.NimChatUserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.syradex.lite.vibe.app.live.view.HourRankHeaderView;
import com.youth.banner.adapter.BannerAdapter;

import app.ui5.FullBleedDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The casts must match kind: a pair that does not fit throws ClassCastException,
                // but only when the view is clicked.
                ChatMessageAdapter adapter = (ChatMessageAdapter) this.first;
                NimChatUserInfo info = (NimChatUserInfo) this.second;
                Function1 onUserClick = adapter.onUserClick;
                // A missing handler makes the click do nothing.
                if (onUserClick != null) {
                    onUserClick.invoke(info != null ? info.getUid() : null);
                }
                break;
            }
            case 1: {
                Dialog dialog = (FullBleedDialog) this.first;
                Function0 action = (Function0) this.second;
                // The dialog is dismissed before the action runs, so the action always starts with
                // the dialog already closing.
                dialog.dismiss();
                action.invoke();
                break;
            }
            case 2: {
                HourRankHeaderView headerView = (HourRankHeaderView) this.first;
                RankItemInfo item = (RankItemInfo) this.second;
                Function1 onItemClick = headerView.onItemClickListener;
                if (onItemClick != null) {
                    onItemClick.invoke(item);
                }
                break;
            }
            default:
                BannerAdapter.u((BannerAdapter) this.first, (RecyclerView.ViewHolder) this.second, view);
                break;
        }
    }
}
