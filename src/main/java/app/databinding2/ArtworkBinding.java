package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of a layout included by NowPlayingBinding2 and ItemSongBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads trackList from it.
 */
public abstract class ArtworkBinding extends kg_2 {
    public final RecyclerView trackList;

    public ArtworkBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView trackList) {
        super(root, localFieldCount, bindingComponent);
        this.trackList = trackList;
    }
}
