/*
 * Binds a reward item layout that includes a nested RewardContentBinding and keeps the two in
 * step: jY, nN, fR and fg each act on this binding first and then forward to contentBinding. A
 * static block fills the include table and the id-to-slot map once, when the class loads. The
 * binding's own state is a long in which jY sets bit 2 and a reported change of contentBinding
 * sets bit 1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.DB;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class RewardLayoutBinding extends RewardItemBinding {
    /**
     * Created with 4 and filled by the static block below before any instance exists; all
     * instances share it.
     */
    public static final kg_2.cD includedLayouts = new kg_2.cD(4);
    public static final SparseIntArray viewsWithIds;

    static {
        // characters in the printable range are shifted back before use
        char[] chars = new char[41];
        // Each of the 41 characters is remapped on its own, and characters outside 33 to 127 are
        // copied unchanged.
        for (int i = 0; i < 41; i++) {
            int c = "i|xvegxcmrgpyhicmxiqcxefczmhisc654;<:77:8".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String[] tags = {new String(chars)};
        // Registers entry 0 with slot 1, layout R.layout.jvh and the one tag string built above.
        includedLayouts.u(0,
                new int[]{1},
                new int[]{R.layout.jvh},
                tags);
        // Maps two view ids to slots 2 and 3, which follow slot 1, the slot given to the included
        // layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.o6e, 2);
        viewsWithIds.put(R.id.lcp, 3);
    }

    /**
     * Has no initializer, so it reads 0 until jY or a content change sets a bit.
     */
    public long dirtyFlags;

    public RewardLayoutBinding(Object _bindingComponent, View _root, ImageView imageView, LinearLayout linearLayout, RewardContentBinding contentBinding, TextView labelView) {
        super(_bindingComponent, _root, imageView, linearLayout, contentBinding, labelView);
    }

    /**
     * Sets bit 2 on this binding, then calls jY on contentBinding before pw, so both levels are
     * flagged.
     */
    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        contentBinding.jY();
        pw();
    }

    /**
     * Gives the lifecycle owner to kg_2 first and then to contentBinding, so the included layout
     * uses the same owner.
     */
    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        contentBinding.nN(lifecycleOwner);
    }

    /**
     * Dirty if this binding has any bit set; only when its own flags are 0 is contentBinding.fR
     * asked, after the lock is released.
     */
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.fR()) {
            return true;
        }
        return false;
    }

    /**
     * Only local field id 0, the nested contentBinding, is handled; any other id returns false and
     * leaves the flags unchanged.
     */
    @Override
    public final boolean hv(int localFieldId, int variableId, Object variable) {
        switch (localFieldId) {
            case 0:
                return onChangeContentBinding((RewardContentBinding) variable, variableId);
        }
        return false;
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    /**
     * Flags are cleared first, then contentBinding.al is called; this fg writes to no view of its
     * own.
     */
    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        contentBinding.al();
    }

    /**
     * Only variableId 0 sets bit 1 and returns true, so flags of 2 after jY become 3. Any other id
     * returns false.
     */
    private boolean onChangeContentBinding(RewardContentBinding variable, int variableId) {
        switch (variableId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
