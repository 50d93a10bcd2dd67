package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.live.view.RoomSuperWinCountdownView;

/**
 * The binding of a layout included by SuperWinCountdownBinding. The including binding holds it in
 * a slot, makes it contained, hands rebinds, pending checks and the lifecycle owner on to it, and
 * passes its variables on through setCountdownView.
 */
public abstract class TitleViewBinding extends kg_2 {
    public TitleViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(root, localFieldCount, bindingComponent);
    }

    public abstract void setCountdownView(RoomSuperWinCountdownView countdownView);
}
