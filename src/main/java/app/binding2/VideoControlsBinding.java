/*
 * Binds a playback control layout: a root ConstraintLayout, one included SurfaceBinding, three
 * ImageViews and a Chronometer, all looked up once by kg into a six-slot array. No view values are
 * written here. fR, fg, jY and nN also reach the included toolbar binding, so its dirty state and
 * lifecycle owner follow this parent. m3 accepts any id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class VideoControlsBinding extends PlaybackBarBinding  {

    /**
     * The include table for slot 0: slot 1 is filled from layout jmx with the single tag built
     * below.
     */
    public static final androidx.databinding.kg_2.cD includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = new androidx.databinding.kg_2.cD(
                6);
        // Decode the obfuscated include name character by character
        char[] tagChars = new char[58];
        for (int index = 0; index < 58; index++) {
            char encoded = "i|xvegxcmrgpyhicjvekqirxcxefczmhiscvigsvhcytpsehc8<;;56<;=".charAt(index);
            char decoded;
            if (encoded <= '\u007f' && encoded >= '!') {
                int shifted = androidx.appcompat.widget.DB.hW(encoded, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                decoded = (char) (shifted + 33);
            } else {
                decoded = encoded;
            }
            tagChars[index] = decoded;
        }
        String[] includeTags = new String[]{new String(tagChars)};
        includes.u(
                0,
                new int[]{1},
                new int[]{R.layout.jmx},
                includeTags
        );

        // Maps ids lef, leg and lel to slots 2, 3 and 4, the ImageViews, and fjf to slot 5, the
        // Chronometer.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lef, 2);
        viewIdMap.put(R.id.leg, 3);
        viewIdMap.put(R.id.lel, 4);
        viewIdMap.put(R.id.fjf, 5);
    }

    public long dirtyFlags;

    public VideoControlsBinding(
            View view,
            androidx.databinding.eI bindingComponent
    ) {
        // The count of 6 covers the root, one include and four mapped ids.
        this(view, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, view, 6, includes, viewIdMap));
    }

    private VideoControlsBinding(
            View view,
            androidx.databinding.eI bindingComponent,
            Object[] bindings
    ) {

        // Slot order is fixed: 1 is the SurfaceBinding, 5 the Chronometer, and 2, 4 and 3 the
        // ImageViews in the order PlaybackBarBinding's constructor expects.
        super(bindingComponent, view, (SurfaceBinding) bindings[1], (Chronometer) bindings[5], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3], (ConstraintLayout) bindings[0]);

        this.dirtyFlags = -1L;

        // A non-null toolbar binding gets this binding as its sK before jY runs.
        if (this.toolbarBinding != null) {
            this.toolbarBinding.sK = this;
        }

        ((ConstraintLayout) this.controlsLayout).setTag(null);

        view.setTag(R.id.fxh, this);

        this.jY();
    }

    @Override
    public final boolean fR() {

        // Dirty if the own flags are nonzero, otherwise if the toolbar binding reports fR true.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarBinding.fR()) {
            return true;
        }

        return false;
    }

    @Override
    public final void fg() {

        // Only the own bits are cleared, then the toolbar's al is called.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        this.toolbarBinding.al();
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object object) {
        boolean result;
        // Only slot 0, field 0 sets bit 1; every other pair returns false.
        if (index == 0) {
            if (localFieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;

    }

    @Override
    public final void jY() {

        synchronized (this) {
            // Sets bit 2 and resets the toolbar before pw, so both start dirty.
            this.dirtyFlags = 2L;
        }

        this.toolbarBinding.jY();
        this.pw();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        // After super, the same owner is passed on to the toolbar binding.
        super.nN(owner);
        this.toolbarBinding.nN(owner);

    }

    @Override
    public final boolean m3(int variableId, Object value) {
        // Returns true for every id without storing the value.
        return true;

    }
}
