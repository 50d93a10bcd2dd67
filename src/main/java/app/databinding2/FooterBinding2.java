package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by NowPlayingBinding2 and ItemSongBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads albumText from it.
 */
public abstract class FooterBinding2 extends kg_2 {
    public final TextView albumText;

    public FooterBinding2(Object bindingComponent, View root, int localFieldCount, TextView albumText) {
        super(root, localFieldCount, bindingComponent);
        this.albumText = albumText;
    }
}
