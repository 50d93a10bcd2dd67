/*
 * A concrete data binding for a layout with a ConstraintLayout at slot 0, one nested binding at
 * slot 1, and an ImageView and a TextView placed by id at slots 2 and 3. The static block builds
 * the include table, with one string rebuilt character by character, and the id-to-slot map. The
 * public constructor maps the inflated view into four slots and hands them to the superclass. One
 * dirtyFlags word, locked on this, is ORed by hv, overwritten by invalidateAll and cleared by
 * executeBindings, and each of these also forwards to the nested binding in iconTextView.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class BannerItemBinding extends AbstractIconTextBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 comes from hv and bit 2 from invalidateAll, and 0 means nothing is pending; the -1 set
     * in the constructor is overwritten at once.
     */
    public long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);

        String str = "i|xvegxcmrgpyhicmxiqchemp}cxewoc6458;<:<99";
        // The buffer size and the loop bound of 42 match the literal's length, so a shorter
        // literal makes charAt throw and a longer one is cut to 42 characters.
        char[] charArray = new char[42];
        int i = 0;

        // Printable ASCII characters are shifted within the 94-character range starting at '!'
        while (i < 42) {
            int charAt = str.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                // A negative result from hW is raised by 94 before 33 is added back; characters
                // outside 33..127 skip this and are copied unchanged.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            charArray[i] = (char) charAt;
            i++;
        }
        String decodedString = new String(charArray);
        // The three arrays line up by position, so slot 1, layout R.layout.jqq and the rebuilt
        // string belong together under first argument 0.
        includedLayouts.u(
                0,
                new int[]{1},
                new int[]{R.layout.jqq},
                new String[]{
                        decodedString});

        viewIdMap = new SparseIntArray();
        // Views found with these ids fill slots 2 and 3, which the private constructor casts to
        // ImageView and TextView.
        viewIdMap.put(R.id.lpd, 2);
        viewIdMap.put(R.id.o2p, 3);
    }

    public BannerItemBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings fills a four-slot array from the view tree using both static tables, and
        // that array feeds the private constructor.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private BannerItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (BaseCaptionBinding2) bindings[1]);
        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Setting mContainingBinding makes the nested binding's requestRebind go to this binding,
        // so both bind together.
        ViewDataBinding included = iconTextView;
        if (included != null) {
            included.mContainingBinding = this;
        }
        // Storing this binding on the root view under R.id.fxh lets the view be mapped back to it.
        view.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The nested binding is asked only when this binding's own flags are clear.
        return iconTextView.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Flags are cleared under the lock before al() runs, so a bit set by hv during that call
        // is kept for the next pass.
        iconTextView.al();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so after invalidateAll the value is exactly 2
            // whatever bits were set before.
            dirtyFlags = 2L;
        }
        iconTextView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hv(int i, int i2, Object object) {
        // Only the pair (0, 0) is handled, by ORing in 1 and returning true, so flags 2 become 3.
        // Every other pair returns false and changes nothing.
        if (i != 0) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object object) {
        // Returns true for any id and does not store the object.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iconTextView.setLifecycleOwner(lifecycleOwner);
    }

}
