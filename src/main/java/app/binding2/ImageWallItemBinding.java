/*
 * Binds a layout that holds two included child bindings, contentBinding and recyclerBinding, and
 * has no variables of its own. fR, nN and jY pass each call on to both children. fg clears this
 * binding's flags and calls al on the two children without updating any view itself. hv turns
 * change callbacks from the two children into dirty bits.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.strings.StringTable;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.widget.imagewall.CrushBonusListView;
import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public final class ImageWallItemBinding extends ImageWallLayoutBinding {

    public ImageWallItemBinding(Object bindingComponent, View root, LinearLayout linearLayout,
            ViewPager2Recyclerview recyclerView,
            SwipeRefreshLayout swipeRefreshLayout,
            RecyclerLayoutBinding recyclerBinding,
            FlipperBinding contentBinding,
            CrushBonusListView crushBonusListView) {

        super(bindingComponent, root, linearLayout,
                recyclerView,
                swipeRefreshLayout,
                recyclerBinding,
                contentBinding,
                crushBonusListView);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.fR()) {
            return true;
        }
        if (recyclerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        contentBinding.nN(lifecycleOwner);
        recyclerBinding.nN(lifecycleOwner);
    }
    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        contentBinding.jY();
        recyclerBinding.jY();
        pw();
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        this.contentBinding.al();
        this.recyclerBinding.al();
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 : {
                FlipperBinding content = (FlipperBinding) object;
                return onChangeContent(fieldId);
            }
            case 1 : {
                RecyclerLayoutBinding recycler = (RecyclerLayoutBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    public final boolean onChangeContent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3( int variableId, Object variable) {
        return true;
    }


    /**
     * Bits: 0x1 content changed, 0x2 recycler changed, 0x4 full rebind.
     */
    public long mDirtyFlags;

    public static final androidx.databinding.kg_2.cD includes;
    public static final android.util.SparseIntArray viewIndexes;
    static {
        // 6 is the number of view slots, 0 through 5, that are used below.
        includes = new androidx.databinding.kg_2.cD(6);
        // Entry 0 records two includes, at view indexes 1 and 2, with layouts jfr and jfx and tags
        // produced by StringTable.decodeString.
        includes.u(0,
                new int[] { 1, 2},
                new int[] { R.layout.jfr,
                        R.layout.jfx},
                new String[] {
                        StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcglsswicmqekic58:9;85=79"),
                        StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcglsswicmqekic;46<74:95") });
        viewIndexes = new android.util.SparseIntArray();
        // Ids o5a, ic2 and i5w get indexes 3 to 5, after the two include slots.
        viewIndexes.put(R.id.o5a, 3);
        viewIndexes.put(R.id.ic2, 4);
        viewIndexes.put(R.id.i5w, 5);
    }
}
