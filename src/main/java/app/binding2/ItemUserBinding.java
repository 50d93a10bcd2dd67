/*
 * Binds a row with a name TextView, a plain View and an included BaseStatusBinding, driven by one
 * ContextHolder variable with id 10. fg reads the holder's name into the title and passes the
 * whole holder to the include through setStatusItem. mDirtyFlags uses bit 1 for a change reported
 * by the include, bit 2 for the variable and bit 4 for jY. Only bits 2 and 4 refresh the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.logexport.ContextHolder;
import com.syradex.lite.vibe.app.R;
import app.databinding.TextAdapters;

public final class ItemUserBinding extends HeaderBinding {
    public static final kg_2.cD includedLayouts = new kg_2.cD(4);
    public static final SparseIntArray viewsWithIds;

    public long mDirtyFlags = -1L;

    public ItemUserBinding(View view, eI component) {
        // Four views: 0 the root ConstraintLayout, 1 the name TextView, 2 the include and 3 the
        // view mapped from R.id.fyu in viewsWithIds.
        this(view, component, kg(component, view, 4, includedLayouts, viewsWithIds));
    }

    private ItemUserBinding(View view, eI component, Object[] views) {
        super(component, view, (View)views[3], (BaseStatusBinding)views[2], (TextView)views[1]);

        if (this.contentBinding != null) {
            this.contentBinding.sK = this;
        }

        this.titleNameView.setTag(null);

        ConstraintLayout linearLayout = (ConstraintLayout)views[0];
        linearLayout.setTag(null);

        view.setTag(R.id.fxh, this);
        this.jY();
    }

    @Override
    public final boolean m3(int variableId, Object object) {
        // Accepts only id 10; the cast makes any non-null value that is not a ContextHolder throw
        // ClassCastException.
        if (10 == variableId) {
            this.statusItem = (ContextHolder)object;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(10);
            this.pw();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void fg() {
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // titleName stays null when the holder is null, so clearing the variable still passes null
        // both to setText and to the include.
        String titleName = null;
        ContextHolder errorInfo = (ContextHolder)this.statusItem;
        // Example: after m3(10, holder) the flags are 2, and 2 & 6 = 2, so the name is read. After
        // only an include change they are 1, and 1 & 6 = 0, leaving the title and the include's
        // status item as they were.
        if ((mDirtyFlags & 6L) != 0L) {
            if (errorInfo != null) {
                titleName = errorInfo.name;
            }
        }

        if ((mDirtyFlags & 6L) != 0L) {
            this.contentBinding.setStatusItem(errorInfo);
            TextAdapters.NameAdapter.setText((TextView)this.titleNameView, titleName);
        }

        // Runs on every fg, whether or not any bit was set.
        this.contentBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0:
                BaseStatusBinding binding = (BaseStatusBinding)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }

                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final void jY() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.contentBinding.jY();
        this.pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.contentBinding.fR()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void nN(LifecycleOwner owner) {
        super.nN(owner);
        this.contentBinding.nN(owner);
    }

    static {
        char[] chars = new char[46];
        for (int index = 0; index < 46; index++) {
            int c = "i|xvegxcmrgpyhicmxiqciewxivcikkcmrjsc8=<5<8495".charAt(index);
            // Rotates each printable ASCII character back within the range 33..126
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String[] strings = {new String(chars)};
        includedLayouts.u(0, new int[]{2}, new int[]{R.layout.jqo}, strings);
        viewsWithIds = new SparseIntArray();
        // Index 3 is the View passed first to the superclass constructor.
        viewsWithIds.put(R.id.fyu, 3);
    }
}
