/*
 * Concrete LiveCountBindingBase for a score board with two included sub-layouts. A dirtyFlags
 * bitmask drives it: jY sets it to 0x4 and forwards jY to countBinding and effectBinding, and hv
 * sets 0x1 or 0x2 on a child change. fR reports pending work here or in either child, and fg
 * clears the mask and calls al on both children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.MultiScrollNumberTextView;

import app.strings.ReviewConfig;

public final class ScoreBoardBinding extends LiveCountBindingBase {

    public static final kg_2.cD includes = new kg_2.cD(5);
    public static final SparseIntArray viewIdMap;

    static {
        String[] layouts = {ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cwytivcpygo}c{mrcxmqiwc649=78;778"),
                ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cwytivcpygo}c{mrcxmqiwc575:99:84<")};
        // Include positions 1 and 2 pair in order with the two layouts and the two strings; the
        // view ids follow at positions 3 and 4.
        includes.u(
                0,
                new int[] {1, 2},
                new int[] {R.layout.p8m, R.layout.p8g},
                layouts);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.o9m, 3);
        viewIdMap.put(R.id.ib9, 4);
    }

    /**
     * Starts at 0 rather than -1, and this constructor makes no jY call of its own.
     */
    public long dirtyFlags;

    public ScoreBoardBinding(Object bindingComponent, View root,
                              ConstraintLayout contentView, MultiScrollNumberTextView countView, CountBinding modelView,
                              EffectBinding chanelView, AnimEffectView effectView) {
        super(bindingComponent, root, contentView, countView, modelView, chanelView, effectView);
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked under the lock first, then each child in turn, returning true on
        // the first one with pending work.
        if (countBinding.fR()) {
            return true;
        }
        if (effectBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        countBinding.al();
        effectBinding.al();
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the model child and 1 the seat child; any other id is reported as not
        // handled.
        switch (localFieldId) {
            case 0:
                return onChangeModel(fieldId);
            case 1:
                return onChangeSeat((EffectBinding) object, fieldId);
        }
        return false;
    }

    public boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeat(EffectBinding seat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 0x4l;
        }
        countBinding.jY();
        effectBinding.jY();
        pw();
    }

    @Override
    public boolean m3(int variableId, Object variable) {
        // Every variableId is accepted and ignored.
        return true;
    }

    @Override
    public void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        countBinding.nN(lifecycleOwner);
        effectBinding.nN(lifecycleOwner);
    }
}
