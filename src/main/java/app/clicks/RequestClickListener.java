/*
 * Click handler on a RoomEventDialog text view that branches on the static roomStatus. Statuses 3
 * and 5 each show a different short toast, and status 4 sends a LiveApi pkAgainConnect request.
 * Any other value only locks and unlocks the view. For the request, data goes to ShowToastAction,
 * errors go to LogErrorAction, and collection follows the fragment's view lifecycle. The view is
 * clickable again after 600 ms.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

import app.activity.ToastUtils;
import app.event2.FlowResourceModel;
import app.live.api.LiveApi;
import app.net5.GsonFactory;
import app.response.ServiceLocator;
import app.ui6.DialogHelper;
import app.utils.CoroutineDispatchers;
import app.util.AppUtils;

public final class RequestClickListener implements View.OnClickListener {
    public final View view;
    public final RoomEventDialog fragment;

    public RequestClickListener(TextView view2, RoomEventDialog roomEventDialog) {
        this.view = view2;
        this.fragment = roomEventDialog;
    }

    @Override
    public final void onClick(View view2) {
        View view3 = this.view;
        RoomEventDialog roomEventDialog = this.fragment;
        view3.setClickable(false);
        if (RoomEventDialog.roomStatus == 3) {
            ToastUtils.showShortToast(roomEventDialog.getString(R.string.nko));
        } else if (RoomEventDialog.roomStatus == 5) {
            ToastUtils.showShortToast(roomEventDialog.getString(R.string.nq7));
        } else if (RoomEventDialog.roomStatus == 4) {
            roomEventDialog.getClass();
            // The request body comes from ServiceLocator.getFormBody(); no data from the fragment
            // itself is sent.
            FlowResourceModel wrapFlow = AppUtils.wrapFlow(GsonFactory.getInstance(LiveApi.class, true, true).pkAgainConnect(ServiceLocator.getFormBody()));
            wrapFlow.dataEvent.observe(roomEventDialog, new ShowToastAction(roomEventDialog));
            wrapFlow.errorEvent.observe(null, LogErrorAction.INSTANCE);
            wrapFlow.observeWithLifecycle(roomEventDialog.getViewLifecycleOwner(), CoroutineDispatchers.DEFAULT);
            DialogHelper.dismissCallback(wrapFlow);
        }
        view3.postDelayed(new RequestClickResetter(view3), 600);
    }
}
