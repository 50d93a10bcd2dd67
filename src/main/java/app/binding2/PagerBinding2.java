/*
 * Concrete binding over TabPagerBinding2 whose public constructor takes its views directly rather
 * than through mapBindings. It tracks one observed local field in bit 0x1 of mDirtyFlags and the
 * jY request in 0x2, and forwards jY, fR, fg and setLifecycleOwner to pagerInclude after handling
 * its own state. The static block builds include tables with a tag string decoded by the same loop
 * used in ListBinding6 and TabsBinding4.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class PagerBinding2 extends TabPagerBinding2 {

    @NonNull
    public static final IncludedLayouts FACTORY;
    @NonNull
    public static final SparseIntArray VIEW_IDS;

    static {
        FACTORY = new IncludedLayouts(3);
        // decode the string below character by character
        char[] chars = new char[52];
        // The count 52 equals the literal's length; a larger count would make charAt throw
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < 52; i++) {
            int c = "i|xvegxcmrgpyhicjvekqirxcxefctvmzexicvssqc54=89;8444".charAt(i);
            // Codes 33 to 127 go through hW, with 94 added to a negative result before 33 is added
            // back; other codes pass unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // included layouts of the root: child view indexes, layout ids and tags
        FACTORY.u(
                0,
                new int[] {
                        1
                },
                new int[] {
                        R.layout.jmp
                },
                new String[] {
                        new String(chars)
                }
        );
        // Slot 1 is the jmp include and slot 2 the view with id od5, out of three slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.od5, 2);
    }

    // one bit for the included binding, plus the bit set by jY
    public long mDirtyFlags;

    /**
     * Own bits are read under the lock first. After that, pagerInclude decides the result.
     */
    @Override
    public final boolean fR() {
        // The lock is released before pagerInclude.fR runs, so the child is queried without
        // holding this binding's monitor.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pagerInclude.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, @Nullable Object view) {
        // Only localFieldId 0 with fieldId 0 adds 0x1; all other pairs return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHost(fieldId);
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        pagerInclude.jY();
        pw();
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        pagerInclude.al();
    }

    private boolean onChangeHost(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        pagerInclude.setLifecycleOwner(owner);
    }

    public PagerBinding2(Object bindingComponent, @NonNull View root,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout, app.binding2.TabsBinding2 host,
            androidx.viewpager2.widget.ViewPager2 viewPager2) {
        // mDirtyFlags has no initializer and this constructor does not call jY, so the flags stay
        // 0 until jY or onChangeHost sets a bit.
        super(bindingComponent, root, rootLayout, host, viewPager2);
    }

}
