package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The binding of a layout included by PlayerControlsBinding3. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it
 * reads videoView from it.
 */
public abstract class PlayerProgressBinding extends kg_2 {
    public final VideoView videoView;

    public PlayerProgressBinding(Object bindingComponent, View root, int localFieldCount, VideoView videoView) {
        super(root, localFieldCount, bindingComponent);
        this.videoView = videoView;
    }
}
