/*
 * Ties one included CoverView binding and an image view to the superclass, and forwards jY, fR, fg
 * (as al) and nN to that include. The static block builds one include name, registers it for slot
 * 1 and maps R.id.l93 to slot 2. The public constructor has kg fill a three-slot array. The
 * private one casts the slots, sets the include's sK to this binding and stores itself on the root
 * view under R.id.fxh before calling jY.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

/**
 * Wraps one included binding, innerBinding, of type CoverView, plus one image view.
 */
public final class ThumbnailBinding4 extends ImageItemBinding18  {

    /**
     * Capacity 3 equals the count passed to kg below: the container at 0, innerBinding at 1 and the id
     * view at 2.
     */
    public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(3);
    /**
     * View-id table mapping R.id.l93 to slot 2, which the constructor casts to ImageView.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until jY narrows it to 0x2. hv adds 0x1 when the innerBinding reports fieldId 0.
     */
    public long dirtyFlags = -1L;

    static {
        // 51 equals both the loop bound and the literal's length, so charAt stays in range.
        char[] layoutChars = new char[51];
        for (int i = 0; i < 51; i++) {
            int c = "i|xvegxcmrgpyhicpe}syxckmjxcteripcferrivc59:9<:<96<".charAt(i);
            // shift printable characters, wrapping within the printable range
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                // Example: a return of -5 becomes 89, so c becomes 122.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            layoutChars[i] = (char) c;
        }
        String[] layoutNames = {new String(layoutChars)};
        // Slot 1, R.layout.j03 and the one name together describe the single include.
        sIncludes.u(
            0
            , new int[] {1}
            , new int[] {R.layout.j03}
            , layoutNames);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l93, 2);
    }

    public ThumbnailBinding4(View view, androidx.databinding.eI bindingComponent) {
        this(view, bindingComponent,
             androidx.databinding.kg_2.kg(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ThumbnailBinding4(View view, androidx.databinding.eI bindingComponent, Object[] includes) {
        // Slot 2 must be an ImageView and slot 1 a CoverView; another type throws
        // ClassCastException.
        super(
            bindingComponent, view
            , (ImageView) includes[2]
            , (CoverView) includes[1]
        );

        ((ConstraintLayout) includes[0]).setTag(null);

        // link the included binding back to this one
        if (this.innerBinding != null) {
            this.innerBinding.sK = this;
        }

        // The keyed setTag stores this binding on the root view, after the include link and before
        // jY.
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // Assigning drops a pending 0x1; innerBinding.jY runs before pw.
            this.dirtyFlags = 0x2L;
        }
        this.innerBinding.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        // The include is asked only when own flags are zero.
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if (this.innerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        // Clears own flags first, then calls al on the include.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        this.innerBinding.al();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.innerBinding.nN(lifecycleOwner);
    }

    @Override
    public final boolean hv(
        int localFieldId
        , int fieldId
        , Object object) {
        // Only localFieldId 0 with fieldId 0 counts: from 0x2 it gives 0x3 and returns true.
        // Anything else returns false, and a non-CoverView object throws ClassCastException.
        switch (localFieldId) {
            case 0 :
                CoverView coverBinding = (CoverView) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean m3(int fieldId, Object variable) {
        // Every variable is accepted and ignored.
        return true;

    }
}
