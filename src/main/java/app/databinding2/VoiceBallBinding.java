package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by LiveRoomBaseBinding. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it
 * reads ivVoice from it.
 */
public abstract class VoiceBallBinding extends kg_2 {
    public final ImageView ivVoice;

    public VoiceBallBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivVoice) {
        super(root, localFieldCount, bindingComponent);
        this.ivVoice = ivVoice;
    }
}
