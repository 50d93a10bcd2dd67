/*
 * Concrete BaseCardBinding for a layout with a root ConstraintLayout in slot 0, one included card
 * binding in slot 1 and an ImageView in slot 2. Its dirty state is a single long: hv sets bit 0x1
 * when the include reports field 0, and jY sets bit 0x2 and forwards to the include. fg clears the
 * word before calling al() on the include, and fR reports pending work here or in includeMedia.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ItemBannerBinding extends BaseCardBinding  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.kg_2.cD(3);
        // decode the obfuscated string
        char[] decoded = new char[58];
        // Each character from 33 to 127 goes through DB.hW, has 94 added if the result is
        // negative, and is then offset by 33. Characters outside that range are copied unchanged.
        // The resulting string is the only one passed with include slot 1.
        for (int index = 0; index < 58; index++) {
            int character = "i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcfsxxsqcfxrwc84676:;;".charAt(index);
            if (character <= 127 && character >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(character, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                character = shifted + 33;
            }
            decoded[index] = (char) character;
        }
        String[] dirtyFlagNames = new String[] { new String(decoded) };
        sIncludes.u(0, new int[] {1}, new int[] {R.layout.jia}, dirtyFlagNames);
        sViewsWithIds = new SparseIntArray();
        // R.id.lha maps to slot 2, the ImageView slot that the private constructor reads.
        sViewsWithIds.put(R.id.lha, 2);
    }

    /**
     * Every bit is set until the jY call at the end of the constructor narrows the word to 0x2.
     */
    public long mDirtyFlags_0 = -1L;

    public ItemBannerBinding(View root, androidx.databinding.eI bindingComponent) {
        // The private constructor reads slots 0 through 2, which matches the 3 passed here and to
        // the cD constructor.
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBannerBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (CardBaseBinding) bindings[1]);
        ImageView imageView = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        androidx.databinding.kg_2 includeMediaBinding = includeMedia;
        if (includeMediaBinding != null) {
            includeMediaBinding.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    /**
     * Assigning 2L drops any 0x1 bit left by hv. The include's jY and pw() then run outside the
     * lock.
     */
    @Override
    public final void jY() {
        synchronized(this) {
            mDirtyFlags_0 = 2L;
        }
        includeMedia.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags_0 != 0L) {
                return true;
            }
        }
        if (includeMedia.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        CardBaseBinding includeMediaBinding = (CardBaseBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags_0 |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags_0 = 0L;
        }
        includeMedia.al();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        includeMedia.nN(owner);
    }
}
