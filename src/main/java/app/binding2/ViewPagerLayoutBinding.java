/*
 * Binds a layout with three included children: a ThumbnailImageBinding pager, a TabsBinding header
 * and an ImageViewBinding toolbar. It also holds views found by id, among them an ImageView and a
 * ViewPager2. Static tables map includes and ids to positions, the public constructor resolves an
 * eight-entry array, and the private constructor casts the entries and links the children through
 * sK. mDirtyFlags, changed only while holding the lock on this, gets bit 1 for the toolbar, 2 for
 * the pager, 4 for the header and 8 from jY; fg clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syradex.lite.vibe.app.R;

public final class ViewPagerLayoutBinding extends TabPagerBinding3 {

    public static final androidx.databinding.kg_2.cD sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // One string for each include in slot 0, in the same order as positions 2 and 4.
        String[] iArray = new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cq}cfekc6=74<;55:"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cq}cfekc885=56669")};

        sIncludes = new androidx.databinding.kg_2.cD(8);
        // Positions 2 and 4 take layouts onc and oni, cast below to ThumbnailImageBinding and
        // TabsBinding.
        sIncludes.u(0, new int[]{2, 4}, new int[]{R.layout.onc, R.layout.oni}, iArray);
        String[] data = new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cq}cfekc5:649;5;:;")};

        // Position 3 under slot 1 takes layout onh, cast below to ImageViewBinding.
        sIncludes.u(1, new int[]{3}, new int[]{R.layout.onh}, data);
        sViewsWithIds = new SparseIntArray();
        // Ids ijo, lkh and o8u map to positions 5, 6 and 7, which the private constructor reads as
        // TextView, ImageView and ViewPager2.
        sViewsWithIds.put(R.id.ijo, 5);
        sViewsWithIds.put(R.id.lkh, 6);
        sViewsWithIds.put(R.id.o8u, 7);
    }

    public ViewPagerLayoutBinding(View view, androidx.databinding.eI p0) {
        // Size 8 covers positions 0 through 7 registered in the static block.
        this(view, p0, androidx.databinding.kg_2.kg(p0, view, 8, sIncludes, sViewsWithIds));
    }

    private ViewPagerLayoutBinding(View view, androidx.databinding.eI p0, Object[] bindings) {
        super(p0, view, (ThumbnailImageBinding) bindings[2],
                (TabsBinding) bindings[4],
                (ImageViewBinding) bindings[3],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[1],
                (ViewPager2) bindings[7]);
        TextView titleView = (TextView) bindings[5];
        // Replaced with 8 by the jY call at the end of this constructor.
        mDirtyFlags = -1;
        androidx.databinding.kg_2 pager = pagerBinding;
        if (pager != null) {
            pager.sK = this;
        }
        androidx.databinding.kg_2 header = headerBinding;
        if (header != null) {
            header.sK = this;
        }
        androidx.databinding.kg_2 toolbar = toolbarBinding;
        if (toolbar != null) {
            toolbar.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootLayout.setTag(null);
        // Tags the root view with this binding under id fxh.
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any earlier child-change bits.
            mDirtyFlags = 8;
        }
        // No null checks here, unlike the constructor, so all three children must exist when jY
        // runs.
        pagerBinding.jY();
        toolbarBinding.jY();
        headerBinding.jY();
        pw();
    }

    @Override
    public final boolean fR() {

        // Own bits are checked under the lock first; the children are then asked in the order
        // pager, toolbar, header.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pagerBinding.fR()) {
            return true;
        }
        if (toolbarBinding.fR()) {
            return true;
        }
        if (headerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {

        // 0 is the toolbar, 1 the pager and 2 the header; any other index returns false. For
        // example hv(1, 0, pager) ORs 2 in and returns true.
        switch (index) {
            case 0: {
                ImageViewBinding toolbar = (ImageViewBinding) obj;
                return onChangeToolbarBinding(localFieldId);
            }
            case 1: {
                ThumbnailImageBinding pager = (ThumbnailImageBinding) obj;
                return onChangePagerBinding(localFieldId);
            }
            case 2:
                return onChangeHeaderBinding((TabsBinding) obj, localFieldId);
        }
        return false;
    }

    public final boolean onChangeToolbarBinding(int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 1;
                }
                return true;
            }
        }

        return false;
    }

    private boolean onChangeHeaderBinding(TabsBinding header, int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 4;
                }
                return true;
            }
        }

        return false;
    }

    public final boolean onChangePagerBinding(int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 2;
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner Owner) {

        // The superclass gets the owner first, then each child in the same order jY uses.
        super.nN(Owner);
        pagerBinding.nN(Owner);
        toolbarBinding.nN(Owner);
        headerBinding.nN(Owner);
    }

    @Override
    public final boolean m3(int index, Object obj) {
        boolean value;
        value = true;

        return value;
    }

    @Override
    public final void fg() {
        // Clears every pending bit before calling al on the three children.
        synchronized (this) {
            mDirtyFlags = 0;
        }

        pagerBinding.al();
        toolbarBinding.al();
        headerBinding.al();
    }
}
