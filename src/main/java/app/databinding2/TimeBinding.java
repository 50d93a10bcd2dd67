package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by NowPlayingBinding2, SuperWinCountdownBindingBase and
 * ItemSongBinding. The including binding holds it in a slot, makes it contained, and hands
 * rebinds, pending checks and the lifecycle owner on to it; it reads elapsedText and textView from
 * it.
 */
public abstract class TimeBinding extends kg_2 {
    public final TextView elapsedText;
    public final TextView textView;

    public TimeBinding(Object bindingComponent, View root, int localFieldCount, TextView elapsedText, TextView textView) {
        super(root, localFieldCount, bindingComponent);
        this.elapsedText = elapsedText;
        this.textView = textView;
    }
}
