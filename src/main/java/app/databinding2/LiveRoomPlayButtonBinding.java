package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import app.live.binding.ChatUserHolder;
import app.live.model2.UserInviteInfo;

/**
 * The binding of a layout included by LiveRoomBinding3. The including binding holds it in a slot,
 * makes it contained, hands rebinds, pending checks and the lifecycle owner on to it, and passes
 * its variables on through setDetail, setViewModel.
 */
public abstract class LiveRoomPlayButtonBinding extends kg_2 {
    public LiveRoomPlayButtonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(root, localFieldCount, bindingComponent);
    }

    public abstract void setDetail(ChatUserHolder detail);

    public abstract void setViewModel(UserInviteInfo viewModel);
}
