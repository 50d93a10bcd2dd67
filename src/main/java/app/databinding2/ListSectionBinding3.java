/*
 * Binds a section layout that wraps a header binding and a footer binding and shares one
 * ActionSheetDialog view model, variable id 4, between them. setViewModel stores the model and
 * sets bit 4, jY sets bit 8, and hv sets bits 1 and 2. fg pushes the view model to both nested
 * bindings only when bit 4 or bit 8 is pending, then calls al on each. fR, jY and nN handle the
 * header before the footer.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

import app.pk.ui.ActionSheetDialog;
import text.StringDecoder;

public final class ListSectionBinding3 extends ListBinding4 {
    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Seven slots. The include group is registered at index 1 with slots 2 and 3, which the
        // constructor casts to the header and footer bindings.
        sIncludes = new androidx.databinding.kg_2.cD(7);
        String[] strArr = new String[2];
        strArr[0] = StringDecoder.decode("i|xvegxcmrgpyhichmepskcmrzmxicglsswicuyiwxmsrc5=5:9589=<");
        strArr[1] = StringDecoder.decode("i|xvegxcmrgpyhichmepskcmrzmxicglsswicuyiwxmsrc::<5=6;88");
        sIncludes.u(1, new int[]{2, 3}, new int[]{R.layout.j2c, R.layout.j2i}, strArr);
        sViewsWithIds = new SparseIntArray();
        // Id-found views take slots 4 to 6; slot 4 goes to the superclass as a View and slot 6 as
        // the RecyclerView.
        sViewsWithIds.put(R.id.i4h, 4);
        sViewsWithIds.put(R.id.ij_, 5);
        sViewsWithIds.put(R.id.i3g, 6);
    }

    public ListSectionBinding3(View root, androidx.databinding.eI bindingComponent) {
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListSectionBinding3(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        // Argument order differs from slot order: the header comes from slot 2, the list from slot
        // 6, the footer from slot 3 and the view from slot 4.
        super(bindingComponent, root, (SectionHeaderBinding) bindings[2], (RecyclerView) bindings[6], (SectionFooterBinding) bindings[3], (View) bindings[4]);
        this.mDirtyFlags = -1L;
        if(this.headerBinding != null) {
            this.headerBinding.sK = this;
        }
        // Slots 0 and 1 are the FrameLayout and ConstraintLayout roots; their tags are cleared,
        // but they are not kept as fields.
        FrameLayout oldlayoutRoot = (FrameLayout) bindings[0];
        oldlayoutRoot.setTag(null);
        ConstraintLayout oldroot = (ConstraintLayout) bindings[1];
        oldroot.setTag(null);
        if(this.footerBinding != null) {
            this.footerBinding.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if(this.headerBinding.fR()) {
            return true;
        } else if(this.footerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActionSheetDialog viewModel = this.viewModel;
        // 0xc covers bits 4 and 8, so changes reported through hv as bits 1 or 2 do not push the
        // view model again. A null view model is pushed as is.
        if((0xcL & dirtyFlags) != 0L) {
            this.headerBinding.setViewModel(viewModel);
            this.footerBinding.setViewModel(viewModel);
        }
        this.headerBinding.al();
        this.footerBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 sets bit 1 through onChangeFlag1, and localFieldId 1 sets bit 2, in both
        // cases only for fieldId 0.
        switch(localFieldId) {
            case 0:
                return onChangeFlag1(fieldId);
            case 1:
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            this.mDirtyFlags = 0x8L;
        }
        this.headerBinding.jY();
        this.footerBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Any id other than 4 returns false and leaves the state unchanged.
            case 4:
                setViewModel((ActionSheetDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.headerBinding.nN(lifecycleOwner);
        this.footerBinding.nN(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ActionSheetDialog viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.pw();
    }

    public final boolean onChangeFlag1(int index) {
        switch(index) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }
}
