package app.databinding2;

import android.view.View;
import android.widget.TextView;

/**
 * The binding of a layout included by ListSectionBinding3. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it.
 * It is the ListFooterBinding that ListBinding4, the base of ListSectionBinding3, declares.
 */
public abstract class SectionFooterBinding extends ListFooterBinding {
    public SectionFooterBinding(Object bindingComponent, View root, int localFieldCount, TextView progressView) {
        super(bindingComponent, root, localFieldCount, progressView);
    }
}
