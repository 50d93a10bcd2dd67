/*
 * Binds a layout made of one included ItemModel plus an ImageView and a LottieAnimationView found
 * by id. The static block builds the single include name by passing each printable character of a
 * fixed string through DB.hW before registering the include. The constructors resolve the tree
 * into a four-entry array and hand typed entries up to LottieBindingBase. mDirtyFlags, changed
 * only while holding the lock on this, gets 2 from jY and bit 1 when the ItemModel reports field
 * 0, and fg clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;

public final class LottieViewBinding2 extends LottieBindingBase {

    public static final androidx.databinding.kg_2.cD sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // 43 is the length of the source string; changing one without the other either throws
        // StringIndexOutOfBoundsException or leaves unset characters in the array.
        char[] iArray = new char[43];
        for (int i = 0; i < 43; i++) {
            int k = "i|xvegxcmrgpyhiczmi{cywivcwxexywc64=4674<54".charAt(i);
            // Only printable ASCII characters are shifted, the rest is copied as is
            if (k <= 127 && k >= 33) {
                // A negative result is raised by 94, and every result is then offset by 33 before
                // it is stored as the character.
                int shifted = androidx.appcompat.widget.DB.hW(k, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                k = shifted + 33;
            }
            iArray[i] = (char) k;
        }
        String[] usage = new String[]{new String(iArray)};

        // Sized 4, the same count passed to kg in the public constructor; slot 0 puts layout p8n
        // at position 1, which becomes the ItemModel.
        sIncludes = new androidx.databinding.kg_2.cD(4);
        sIncludes.u(0, new int[]{1}, new int[]{R.layout.p8n}, usage);
        // Ids llz and lrd map to positions 2 and 3, cast to ImageView and LottieAnimationView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llz, 2);
        sViewsWithIds.put(R.id.lrd, 3);
    }

    public LottieViewBinding2(View view, androidx.databinding.eI param) {
        this(view, param, androidx.databinding.kg_2.kg(param, view, 4, sIncludes, sViewsWithIds));
    }

    private LottieViewBinding2(View view, androidx.databinding.eI param, Object[] bindings) {
        super(param, view, (ImageView) bindings[2], (LottieAnimationView) bindings[3], (ItemModel) bindings[1]);
        // Replaced with 2 by the jY call at the end of this constructor.
        mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        androidx.databinding.kg_2 included = itemModel;
        if (included != null) {
            included.sK = this;
        }
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Bit 2 marks a jY call; bit 1 marks an ItemModel change.
            mDirtyFlags = 2;
        }
        itemModel.jY();
        pw();
    }

    @Override
    public final boolean fR() {

        // Own bits are checked under the lock before the included model is asked.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemModel.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {

        // Only index 0 is handled. A change to field 0 of the ItemModel ORs 1 in and returns true;
        // any other field or index returns false.
        switch (index) {
            case 0:
                return onChangeItemModel((ItemModel) obj, localFieldId);
        }
        return false;
    }

    private boolean onChangeItemModel(ItemModel model, int index) {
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

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner Owner) {

        super.nN(Owner);
        itemModel.nN(Owner);
    }

    @Override
    public final boolean m3(int index, Object obj) {
        boolean value;
        value = true;

        return value;
    }

    @Override
    public final void fg() {
        // Clears all pending bits before calling al on the included model.
        synchronized (this) {
            mDirtyFlags = 0;
        }

        itemModel.al();
    }
}
