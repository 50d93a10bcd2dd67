/*
 * Fills ShelfBindingBase from a nine-slot layout: slot 0 is the root ConstraintLayout, slots 1 to
 * 4 are included layouts and slots 5 to 8 are views found by id. The public constructor passes the
 * static tables to kg_2.kg, and the private one casts the returned array into the superclass
 * fields. Each include owns one bit in mDirtyFlags, set through hv when it reports fieldId 0. jY
 * writes 16, and fR and fg check and clear the flags while holding this object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ShelfItemBinding extends ShelfBindingBase {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, the same count passed to kg_2.kg in the public constructor.
        sIncludes = new androidx.databinding.kg_2.cD(9);
String[] includes = new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskckeqicte}cegxc5=46;4<<6"),StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskckeqicte}cegxc8<==8<859"),StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskckeqicte}cegxc:6:6=:785"),StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskckeqicte}cegxc558;9=7856")
    };
        // Registers the four includes under slot 0 in slots 1 to 4, with layouts o01, o0z, o00 and
        // o0v. The three arrays are matched by index.
        sIncludes.u(0, new int[]{1,2,3,4}, new int[]{R.layout.o01,R.layout.o0z,R.layout.o00,R.layout.o0v}, includes);

        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 hold views found by id. The private constructor casts slots 5 and 6 to
        // ImageView and slots 7 and 8 to TextView.
        sViewsWithIds.put(R.id.leq, 5);
        sViewsWithIds.put(R.id.lgs, 6);
        sViewsWithIds.put(R.id.izd, 7);
        sViewsWithIds.put(R.id.ij2, 8);
    }

    public long mDirtyFlags = -1L;

    public ShelfItemBinding(View root, androidx.databinding.eI component) {
        this(component, root, androidx.databinding.kg_2.kg(component, root, 9, sIncludes, sViewsWithIds));
    }

    private ShelfItemBinding(androidx.databinding.eI component, View root, Object[] bindings) {
        // Slot 8 becomes titleText and slot 7 subtitleText, so the id table and this argument
        // order must change together.
        super(component, root, (IconBaseBinding2) bindings[1], (ImageView) bindings[5], (ImageViewBinding2) bindings[2],
            (ImageView) bindings[6], (TextView) bindings[8], (SubtitleBaseBinding) bindings[3],
            (HintTextBinding) bindings[4], (TextView) bindings[7]);
        // Each include gets this binding in its sK field. fR, fg, jY and nN later call all four
        // includes without null checks.
        if (this.headerInclude != null) {
            this.headerInclude.sK = this;
        }
        if (this.infoInclude != null) {
            this.infoInclude.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.priceInclude != null) {
            this.priceInclude.sK = this;
        }
        if (this.ratingInclude != null) {
            this.ratingInclude.sK = this;
        }
        // Tags the root with this binding under R.id.fxh before jY sets the flags and walks the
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
        if (infoInclude.fR()) {
            return true;
        }
        if (priceInclude.fR()) {
            return true;
        }
        if (ratingInclude.fR()) {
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
        infoInclude.al();
        priceInclude.al();
        ratingInclude.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                IconBaseBinding2 changedHeader = (IconBaseBinding2) object;
                return onChangeHeaderInclude(fieldId);
            }
            case 1: {
                ImageViewBinding2 changedInfo = (ImageViewBinding2) object;
                return onChangeInfoInclude(fieldId);
            }
            case 2: {
                SubtitleBaseBinding changedPrice = (SubtitleBaseBinding) object;
                return onChangePriceInclude(fieldId);
            }
            case 3: {
                HintTextBinding changedRating = (HintTextBinding) object;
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
            // 16 lies above the four include bits, so the reset is recorded without setting any
            // include's bit.
            mDirtyFlags = 16;
        }
        headerInclude.jY();
        infoInclude.jY();
        priceInclude.jY();
        ratingInclude.jY();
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
        infoInclude.nN(lifecycleOwner);
        priceInclude.nN(lifecycleOwner);
        ratingInclude.nN(lifecycleOwner);
    }

    /**
     * Bits 1, 2 and 4 belong to header, info and price. Each of these methods returns false and
     * leaves the flags unchanged unless fieldId is 0.
     */
    public final boolean onChangeHeaderInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInfoInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePriceInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
}
