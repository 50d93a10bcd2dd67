package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by NowPlayingBinding2 and ItemSongBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads artistText from it.
 */
public abstract class ButtonsBinding extends kg_2 {
    public final TextView artistText;

    public ButtonsBinding(Object bindingComponent, View root, int localFieldCount, TextView artistText) {
        super(root, localFieldCount, bindingComponent);
        this.artistText = artistText;
    }
}
