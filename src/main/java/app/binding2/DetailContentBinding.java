/*
 * Wires an eight-slot layout to ContentBindingBase and tracks pending work in the mDirtyFlags bit
 * set. The static tables say where included layouts and id-bearing views sit in the bindings
 * array. The public constructor hands these tables to kg_2.kg, and the private constructor casts
 * the returned array into the superclass fields. hv sets one bit per include when it reports a
 * change, fR reports whether this binding or any include has pending bits, and fg clears the bits
 * and calls al on every include. After construction, every flag update happens inside
 * synchronized(this).
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class DetailContentBinding extends ContentBindingBase {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight entries, the same slot count passed to kg_2.kg in the public constructor.
        sIncludes = new androidx.databinding.kg_2.cD(8);
String[] includes = new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcviglevkicvi{evhc7464448;4"),StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcviglevkicvi{evhc5=<848==:9"),StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcviglevkicvi{evhc578<67:4<7"),StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcviglevkicvi{evhc5898<=<<<4")
    };
        // Slot 1 holds four included layouts in slots 2 to 5. The slot array, layout array and
        // includes array are matched by position, so all three must keep four entries in the same
        // order.
        sIncludes.u(1, new int[]{2,3,4,5}, new int[]{R.layout.j4z,R.layout.j41,R.layout.j4y,R.layout.j4v}, includes);

        sViewsWithIds = new SparseIntArray();
        // Views with these ids go to slots 6 and 7. Slot 7 becomes itemList, and slot 6 is cast to
        // TextView in the private constructor.
        sViewsWithIds.put(R.id.is4, 6);
        sViewsWithIds.put(R.id.iar, 7);
    }

    /**
     * Starts with every bit set (-1). The jY call at the end of the constructor replaces this
     * value with 16 before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    public DetailContentBinding(View root, androidx.databinding.eI component) {
        this(component, root, androidx.databinding.kg_2.kg(component, root, 8, sIncludes, sViewsWithIds));
    }

    private DetailContentBinding(androidx.databinding.eI component, View root, Object[] bindings) {
        // Slot order differs from argument order: the header is slot 2, footer slot 3, detail slot
        // 4, toolbar slot 5 and the RecyclerView slot 7.
        super(component, root, (HeaderItemBinding3) bindings[2], (RecyclerView) bindings[7], (TextBase) bindings[4],
            (TextAbstract) bindings[3], (TextAbstractBinding) bindings[5]);
        TextView labelView = (TextView) bindings[6];
        // Each include gets this binding in its sK field. The null checks guard only these
        // assignments, because fR, fg, jY and nN call all four includes without checks.
        if (this.headerInclude != null) {
            this.headerInclude.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (this.detailInclude != null) {
            this.detailInclude.sK = this;
        }
        if (this.footerInclude != null) {
            this.footerInclude.sK = this;
        }
        if (this.toolbarInclude != null) {
            this.toolbarInclude.sK = this;
        }
        // Stores this binding on the root under R.id.fxh, then jY resets the flags and walks the
        // includes.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.fR()) {
            return true;
        }
        if (footerInclude.fR()) {
            return true;
        }
        if (detailInclude.fR()) {
            return true;
        }
        if (toolbarInclude.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        headerInclude.al();
        footerInclude.al();
        detailInclude.al();
        toolbarInclude.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                TextAbstract changedFooter = (TextAbstract) object;
                return onChangeFooterInclude(fieldId);
            }
            case 1: {
                TextAbstractBinding changedToolbar = (TextAbstractBinding) object;
                return onChangeToolbarInclude(fieldId);
            }
            case 2: {
                TextBase changedDetail = (TextBase) object;
                return onChangeDetailInclude(fieldId);
            }
            case 3: {
                HeaderItemBinding3 changedHeader = (HeaderItemBinding3) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        headerInclude.jY();
        footerInclude.jY();
        detailInclude.jY();
        toolbarInclude.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        headerInclude.nN(lifecycleOwner);
        footerInclude.nN(lifecycleOwner);
        detailInclude.nN(lifecycleOwner);
        toolbarInclude.nN(lifecycleOwner);
    }

    public final boolean onChangeDetailInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFooterInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeToolbarInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
