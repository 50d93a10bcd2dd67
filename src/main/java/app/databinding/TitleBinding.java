/*
 * Binds a title row that holds one included FlagBinding. Variable 10, a BottomListAction, supplies
 * the title text through getText, and variable 12, a Boolean, is forwarded to the include's
 * setFlag. Both values are kept in the inherited fields innerBinding and subtitleView and cast on
 * read. The setters and hv set dirty bits, fg snapshots and clears them and applies the changed
 * parts, and fR, jY and nN forward to the include. The static block builds the include's layout
 * name by shifting each printable character of a literal.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.dialog.BottomListAction;

import app.textadapters.TextBindingAdapter;
import app.binding2.TitleBaseBinding;

public final class TitleBinding extends TitleBaseBinding {
    /**
     * Three slots: 0 is a LinearLayoutCompat, 1 the title TextView and 2 the included FlagBinding.
     */
    public static final kg_2.cD includes = new kg_2.cD(3);
    public long dirtyFlags;

    static {
        // The 42-character literal is rewritten one character at a time; characters outside 33 to
        // 127 are copied unchanged.
        char[] chars = new char[42];
        for (int i = 0; i < 42; i++) {
            int c = "i|xvegxcmrgpyhicmxiqcfsxxsqcpmwxc748449<57".charAt(i);
            // Printable ASCII characters are rotated back by 37 positions.
            if (c <= 127 && c >= 33) {
                c -= 37;
                // For c from 33 to 127, c-37 lies between -4 and 90, and adding 94 wraps the
                // negative results. Example: c = 34 gives -3, then 91, then 124; c = 40 gives 3,
                // then 36.
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String[] layouts = {new String(chars)};
        // Registers slot 2 with R.layout.jkl under first argument 0.
        includes.u(0, new int[]{2}, new int[]{R.layout.jkl}, layouts);
    }

    public TitleBinding(View root, eI bindingComponent) {
        // The views are mapped before the superclass constructor runs.
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 3, includes, null));
    }

    private TitleBinding(View root, eI bindingComponent, Object[] bindings) {
        // Slot 2 becomes contentBinding and slot 1 becomes titleView.
        super(bindingComponent, root, (FlagBinding) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        androidx.databinding.ViewDataBinding includedContent = (FlagBinding) this.contentBinding;
        if (includedContent != null) {
            includedContent.sK = this;
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((TextView) this.titleView).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (((FlagBinding) this.contentBinding).fR()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.kg_2
    public final void fg() {
        long dirty;
        String text;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables live in inherited fields, so they are cast back: innerBinding to
        // BottomListAction and subtitleView to Boolean.
        BottomListAction bottomListAction = (BottomListAction) this.innerBinding;
        Boolean selected = (Boolean) this.subtitleView;
        // Mask 10 is 8|2: a new action or the initial 8 from jY refreshes the text, and a null
        // action gives null text.
        long actionDirty = 10 & dirty;
        if (actionDirty == 0 || bottomListAction == null) {
            text = null;
        } else {
            text = bottomListAction.getText();
        }
        // Mask 12 is 8|4: a new selected state or the initial 8 forwards the state to the include.
        long selectedDirty = dirty & 12;
        // reset() is called on the include before the title text is set, each time the text mask
        // fires.
        if (actionDirty != 0) {
            ((FlagBinding) this.contentBinding).reset();
            TextBindingAdapter.setText((TextView) this.titleView, text);
        }
        // A null state is forwarded as is; ItemToggleBinding, for one, treats null like false and
        // shows its view.
        if (selectedDirty != 0) {
            ((FlagBinding) this.contentBinding).setFlag(selected);
        }
        ((FlagBinding) this.contentBinding).al();
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            // 8 lies in both mask 10 and mask 12, so the first fg sets both the text and the flag.
            this.dirtyFlags = 8L;
        }
        ((FlagBinding) this.contentBinding).jY();
        pw();
    }

    @Override // androidx.databinding.kg_2
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0 (the include) with fieldId 0 sets bit 1; every other pair returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        FlagBinding flagBinding = (FlagBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.kg_2
    public final boolean m3(int variableId, Object variable) {
        // Id 10 is handled inline the same way setSelectedState handles id 12: store the value,
        // set bit 2, notify with the same id, then call pw().
        if (10 == variableId) {
            this.innerBinding = (BottomListAction) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(10);
            pw();
            return true;
        } else if (12 != variableId) {
            return false;
        } else {
            setSelectedState((Boolean) variable);
            return true;
        }
    }

    @Override // androidx.databinding.kg_2
    public final void nN(LifecycleOwner lifecycleOwner) {
        // super first, then the included binding.
        super.nN(lifecycleOwner);
        ((FlagBinding) this.contentBinding).nN(lifecycleOwner);
    }

    /**
     * Sets bit 4, which fg tests through mask 12, and notifies with 12, the id m3 routes here.
     */
    public final void setSelectedState(Boolean bool) {
        this.subtitleView = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        pw();
    }
}
