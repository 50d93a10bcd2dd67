package app.binding2;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * The binding of layout otm, whose one view (the fragment container) is its root; ToolbarLayoutBinding
 * includes it. It has no variables, so a rebind only clears the pending mark.
 */
public final class FragmentContainerBindingImpl extends FragmentContainerBinding {

    /** Any non-zero value means work is pending; jY sets 1 and fg resets it to 0. */
    public long dirtyFlags;

    public FragmentContainerBindingImpl(Object component, View root, FragmentContainerView fragmentContainer) {
        super(component, root, fragmentContainer);
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
