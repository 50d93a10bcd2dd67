/*
 * Binds a countdown layout with four included sub-layouts to one RoomSuperWinCountdownView
 * variable. setCountdownView, called directly or through m3 with id 20, stores the view and sets
 * bit 0x10. fg takes and clears dirtyFlags under the lock, passes the view to all four children
 * when 0x10 or 0x20 is set, and calls al on each child. jY sets 0x20, so the fg pass after it
 * pushes the view, and hv maps four child changes to bits 0x1 to 0x8.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.view.RoomSuperWinCountdownView;

import app.strings.ReviewConfig;

public final class SuperWinCountdownBinding extends SuperWinCountdownBindingBase {

    public static final kg_2.cD includes = new kg_2.cD(8);
    public static final SparseIntArray viewIdMap;

    static {
        String[] layouts = {ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cwytivc{mrcgsyrxhs{rc546=7679=;"),
                ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cwytivc{mrcgsyrxhs{rc9469:8::="),
                ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cwytivc{mrcgsyrxhs{rc59<696=:8="),
                ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cwytivc{mrcgsyrxhs{rc55<6=;;549")};
        // Include slots 1 to 4 pair in order with the four layouts and the four strings; view ids
        // take slots 5 to 7.
        includes.u(
                0,
                new int[] {1, 2, 3, 4},
                new int[] {R.layout.p8j, R.layout.p8q, R.layout.p8k, R.layout.p8p},
                layouts);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.l5t, 5);
        viewIdMap.put(R.id.id8, 6);
        viewIdMap.put(R.id.idd, 7);
    }

    /**
     * Bit meanings: 0x1 to 0x8 are child changes, 0x10 is a newly set countdown view, and 0x20 is
     * the full rebind set by jY.
     */
    public long dirtyFlags;

    public SuperWinCountdownBinding(Object bindingComponent, View root,
                                     BackgroundViewBinding backgroundView, TextView nameView, DataViewBinding dataView,
                                     TitleBackgroundBinding titleBackground, TitleViewBinding titleView, LinearLayout nameLayout,
                                     TextView titleText, TextView nameText) {
        super(bindingComponent, root, backgroundView, nameView, dataView, titleBackground, titleView,
                nameLayout, titleText, nameText);
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (dataBinding.fR()) {
            return true;
        }
        if (backgroundBinding.fR()) {
            return true;
        }
        if (labelBinding.fR()) {
            return true;
        }
        if (titleView.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public void fg() {
        long dirtyFlags;
        RoomSuperWinCountdownView countdownView;
        synchronized(this) {
            // The mask is read and zeroed in one locked step, so a flag set by another thread
            // after this point waits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        countdownView = this.countdownView;
        // 0x30 covers both 0x10 and 0x20. For example, after jY the mask is 0x20, and 0x20 & 0x30
        // is non-zero, so the stored view goes to all four children. Bits 0x1 to 0x8 alone do not
        // trigger this.
        if ((dirtyFlags & 0x30l) != 0) {
            this.titleView.setCountdownView(countdownView);
            this.dataBinding.setCountdownView(countdownView);
            this.backgroundBinding.setCountdownView(countdownView);
            this.labelBinding.setCountdownView(countdownView);
        }
        // al is called on all four children whichever bits were set.
        this.dataBinding.al();
        this.backgroundBinding.al();
        this.labelBinding.al();
        this.titleView.al();
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBackground(fieldId);
            case 1:
                return onChangeTitleView(fieldId);
            case 2:
                return onChangeBackgroundView(fieldId);
            case 3:
                return onChangeDataView((DataViewBinding) object, fieldId);
        }
        return false;
    }

    public boolean onChangeTitleBackground(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeTitleView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeBackgroundView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataView(DataViewBinding dataView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 0x20l;
        }
        dataBinding.jY();
        backgroundBinding.jY();
        labelBinding.jY();
        titleView.jY();
        pw();
    }

    @Override
    public boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted, the same id that setCountdownView announces through
        // notifyPropertyChanged; every other id returns false.
        if (20 == variableId) {
            setCountdownView((RoomSuperWinCountdownView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        dataBinding.nN(lifecycleOwner);
        backgroundBinding.nN(lifecycleOwner);
        labelBinding.nN(lifecycleOwner);
        titleView.nN(lifecycleOwner);
    }
    @Override
    public void setCountdownView(RoomSuperWinCountdownView Countdown) {
        this.countdownView = Countdown;
        synchronized(this) {
            // Ors in 0x10 instead of replacing the mask, so pending child bits and 0x20 survive
            // until fg.
            dirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(20);
        super.pw();
    }
}
