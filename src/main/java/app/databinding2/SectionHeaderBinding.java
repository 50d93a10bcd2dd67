package app.databinding2;

import android.view.View;

/**
 * The binding of a layout included by ListSectionBinding3. The including binding holds it in a
 * slot, makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it.
 * It is the EmptyCallback header that ListBinding4, the base of ListSectionBinding3, declares.
 */
public abstract class SectionHeaderBinding extends EmptyCallback {
    public SectionHeaderBinding(Object bindingComponent, View root, int localFieldCount, View progressView) {
        super(bindingComponent, root, localFieldCount, progressView);
    }
}
