package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo;

/**
 * The binding of a layout included by MicEffectItemBinding, MicMuteItemBinding and
 * AbstractItemBinding. The including binding holds it in a slot, makes it contained, hands
 * rebinds, pending checks and the lifecycle owner on to it, and passes its variables on through
 * setSeatModel, setUserInfo, setSeatIndex; it reads imageView from it.
 */
public abstract class SeatLottieBinding extends kg_2 {
    public final ImageView imageView;

    public SeatLottieBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(root, localFieldCount, bindingComponent);
        this.imageView = imageView;
    }

    public abstract void setSeatModel(SeatState seatModel);

    public abstract void setUserInfo(LiveMicUserInfo userInfo);

    public abstract void setSeatIndex(Integer seatIndex);
}
