/*
 * Concrete binding over ProfileCardBinding2 with a 12-slot array filled by kg(). Slots 1, 2 and 3
 * each carry included layouts placed in slots 4 and 7, 6, and 5, and view ids fill slots 8 to 11.
 * The private constructor passes slots to the base in its own parameter order, sets sK on
 * headerBinding, bottomBinding, infoBinding and footerBinding to this, clears tags on the plain
 * container views, tags the root and calls jY(). mDirtyFlags uses bits 1, 2, 4 and 8 for changes
 * that hv() reports for localFieldId 0 to 3, and 16 from jY(). fR, fg, jY and nN visit the nested
 * bindings in the order header, footer, bottom, info.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ScreenLayoutBinding2 extends ProfileCardBinding2 {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // 12 matches the count passed to kg() and covers slots 0 to 11.
        sIncludes = new androidx.databinding.kg_2.cD(12);
        String[] firstNames = {StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskctmgocqicviwypxc55;77:9<<4"),
                StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskctmgocqicviwypxc658:;86=89")};
        // Slot 1 carries indices 4 and 7 with R.layout.j7l and j7j; the constructor casts slot 4
        // to EmptyViewBaseBinding and slot 7 to RootBinding.
        sIncludes.u(1,
            new int[] {4, 7},
            new int[] {R.layout.j7l, R.layout.j7j},
            firstNames);
        String[] secondNames = {StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskctmgocqicviwypxc5<:=<84497")};
        // Slot 2 carries a single include in slot 6, later cast to ProgressBinding.
        sIncludes.u(2,
            new int[] {6},
            new int[] {R.layout.j7m},
            secondNames);
        String[] thirdNames = {StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskctmgocqicviwypxc:74597755")};
        // Slot 3 carries a single include in slot 5, later cast to PreviewBinding.
        sIncludes.u(3,
            new int[] {5},
            new int[] {R.layout.j7k},
            thirdNames);
        // Ids fill slots 8 to 11; slots 9, 10 and 11 reach the base as View, ImageView and
        // TextView, and slot 8 is cast to SVGAImageView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fcg, 8);
        sViewsWithIds.put(R.id.fln, 9);
        sViewsWithIds.put(R.id.lfe, 10);
        sViewsWithIds.put(R.id.is2, 11);
    }

    public ScreenLayoutBinding2(View root, androidx.databinding.eI bindingComponent) {
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ScreenLayoutBinding2(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        // Base parameter order is slots 9, 4, 3, 6, 1, 7, 10, 11, 5; changing either side means
        // keeping the casts and the static slot table in step.
        super(bindingComponent, root
            , (View) bindings[9]
            , (EmptyViewBaseBinding) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ProgressBinding) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (RootBinding) bindings[7]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (PreviewBinding) bindings[5]
            );
        SVGAImageView animationView = (SVGAImageView) bindings[8];
        androidx.databinding.kg_2 header = this.headerBinding;
        if (header != null) {
            header.sK = this;
        }
        // contentLayout and rootLayout are superclass fields, already assigned by the super
        // call above.
        contentLayout.setTag(null);
        androidx.databinding.kg_2 bottom = bottomBinding;
        if (bottom != null) {
            bottom.sK = this;
        }
        rootLayout.setTag(null);
        androidx.databinding.kg_2 info = infoBinding;
        if (info != null) {
            info.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        androidx.databinding.kg_2 footer = footerBinding;
        if (footer != null) {
            footer.sK = this;
        }
        root.setTag(R.id.fxh, this);
        // Runs only after all four sK links and every tag are set.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.fR()) {
            return true;
        }
        if (footerBinding.fR()) {
            return true;
        }
        if (bottomBinding.fR()) {
            return true;
        }
        if (infoBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        headerBinding.al();
        footerBinding.al();
        bottomBinding.al();
        infoBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    RootBinding rootBinding = (RootBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
                PreviewBinding preview = (PreviewBinding) object;
                return onChangeFooter(fieldId);
            }
            ProgressBinding progress = (ProgressBinding) object;
            return onChangeBody(fieldId);
        }
        EmptyViewBaseBinding emptyView = (EmptyViewBaseBinding) object;
        return onChangeHeader(fieldId);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        headerBinding.jY();
        footerBinding.jY();
        bottomBinding.jY();
        infoBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
        footerBinding.nN(lifecycleOwner);
        bottomBinding.nN(lifecycleOwner);
        infoBinding.nN(lifecycleOwner);
    }

    /**
     * Handles EmptyViewBaseBinding changes; fieldId 0 sets bit 1.
     */
    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles ProgressBinding changes; fieldId 0 sets bit 2.
     */
    public final boolean onChangeBody(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles PreviewBinding changes; fieldId 0 sets bit 4.
     */
    public final boolean onChangeFooter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
}
