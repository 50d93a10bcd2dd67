/*
 * Concrete binding for a screen built from five child bindings, which it keeps in step: pending
 * checks, rebinds, invalidation and the lifecycle owner all pass from this binding to each child.
 * Its own dirtyFlags hold one bit per observed child, set by hv when field 0 of that child
 * changes, plus bit 0x20 from invalidateAll. executeBindings clears every bit and then runs each
 * child's pending bindings without reading any bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import app.strings.StringTable;

public final class ScreenLayoutBinding extends PlayerBinding4 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Nine slots in all; each entry, keyed 0, 1 or 2, pairs slot numbers with the layout and
        // tag string at the same array position, e.g. slot 6 with jmo under key 0, and slots 3, 4,
        // 5 with jmn, jms, jmq under key 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.u(
            0,
            new int[] {6},
            new int[] {R.layout.jmo},
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefczmhiscvigsvhcytpsehc5;=4=79;:4")});
        includedLayouts.u(
            1,
            new int[] {3, 4, 5},
            new int[] {R.layout.jmn, R.layout.jms, R.layout.jmq},
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefczmhiscvigsvhcytpsehc58474484::"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefczmhiscvigsvhcytpsehc;6;7:;=77"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefczmhiscvigsvhcytpsehc55:;<:888=")});
        includedLayouts.u(
            2,
            new int[] {7},
            new int[] {R.layout.jmu},
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefczmhiscvigsvhcytpsehc5<8<56=5:=")});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv2, 8);
    }
    /**
     * Starts at 0, unlike the bindings here that start at -1L, so until invalidateAll or hv sets a
     * bit only the children decide hasPendingBindings.
     */
    public long dirtyFlags = 0;

    public ScreenLayoutBinding(Object bindingComponent, View root, ItemDetailBaseBinding itemDetailBinding, ConstraintLayout contentLayout, PlaybackBarBinding playbackBarBinding, FrameLayout frameLayout, HintBinding hintBinding, TextViewBinding4 textViewBinding, TextHeadingBinding textHeadingBinding, ScrollView scrollView) {
        super(bindingComponent, root, itemDetailBinding, contentLayout, playbackBarBinding, frameLayout, hintBinding, textViewBinding, textHeadingBinding, scrollView);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first under the lock; then each child is asked in turn, and the
        // first true ends the scan.
        if (controlsBinding.hasPendingBindings()) {
            return true;
        }
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        if (sideBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        // Clears own bits before the children run, so a change that hv records during a child's
        // rebind sets a fresh bit instead of being wiped.
        synchronized(this) {
            dirtyFlags = 0;
        }
        controlsBinding.executePendingBindings();
        infoBinding.executePendingBindings();
        sideBinding.executePendingBindings();
        headerBinding.executePendingBindings();
        toolbarBinding.executePendingBindings();
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Each localFieldId maps to one bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10;
        // only fieldId 0 marks the bit and returns true, and any other fieldId or unknown
        // localFieldId returns false. For example hv(4, 0, heading) turns dirtyFlags 0 into 0x10,
        // so hasPendingBindings becomes true.
        switch (localFieldId) {
        case 0 : {
            TextViewBinding4 changed = (TextViewBinding4) object;
            return onChangeBody(fieldId);
        }
        case 1 : {
            HintBinding changed = (HintBinding) object;
            return onChangeList(fieldId);
        }
        case 2 : {
            ItemDetailBaseBinding changed = (ItemDetailBaseBinding) object;
            return onChangeHeader(fieldId);
        }
        case 3 : {
            PlaybackBarBinding changed = (PlaybackBarBinding) object;
            return onChangeTitle(fieldId);
        }
        case 4 : {
            TextHeadingBinding changed = (TextHeadingBinding) object;
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so earlier child bits are dropped; 0x20 alone keeps
                // hasPendingBindings true until the next executeBindings.
                dirtyFlags = 0x20L;
        }
        controlsBinding.invalidateAll();
        infoBinding.invalidateAll();
        sideBinding.invalidateAll();
        headerBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        // Requested only after every child is invalidated, so the rebind finds all of them dirty.
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        controlsBinding.setLifecycleOwner(lifecycleOwner);
        infoBinding.setLifecycleOwner(lifecycleOwner);
        sideBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Sets 0x4 for fieldId 0 of the ItemDetailBaseBinding child (localFieldId 2); onChangeTitle,
     * onChangeBody and onChangeList follow the same shape with 0x8, 0x1 and 0x2.
     */
    public final boolean onChangeHeader(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeTitle(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeBody(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeList(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
