package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ThumbnailRowBinding and MediaControlsBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads title from it.
 */
public abstract class MediaInfoBinding extends kg_2 {
    public final TextView title;

    public MediaInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(root, localFieldCount, bindingComponent);
        this.title = title;
    }
}
