/*
 * Binds a campaign dialog layout to a CampaignDialogHost.CampaignDialog: the item's command live
 * data supplies the title, its color, the rank message and the pop title, and the item itself is
 * handed to the included header, footer and action bindings. setSelectedItem, hv and jY only mark
 * bits in mDirtyFlags; fg later takes and clears those bits and updates just the views they cover.
 * fR, fg, jY and nN all call into the three nested bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CommonCampaignDialogCmd;
import app.databinding.TextAdapters;

public final class CampaignDialogBinding extends DialogBinding {

    /**
     * Size 9 matches the count passed to kg_2.kg and the slots 0 to 8 that the private constructor
     * reads.
     */
    public static final kg_2.cD sIncludes = new kg_2.cD(9);

    /**
     * Puts one view id at slot 8, which the private constructor casts to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;

    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        // include file names
        String[] includeNames = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskc{iiop}cwxevcvi{evhc97467=:6"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskc{iiop}cwxevcvi{evhc54=;7797;6"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskc{iiop}cwxevcvi{evhc6<768<=58")};
        // The arrays line up by position: slot 5 with R.layout.jd2 and the first name, 6 with j80,
        // 7 with j8w; the private constructor casts slots 5, 6 and 7 to FooterBinding,
        // ActionBinding and HeaderBinding.
        sIncludes.u(1,
                new int[] {5, 6, 7}, // include file indices in their own file
                new int[] {R.layout.jd2, R.layout.j80,
                        R.layout.j8w},
                includeNames);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o99, 8);
    }

    /**
     * Passes the array kg_2.kg returns for root, 9, sIncludes and sViewsWithIds on to the private
     * constructor.
     */
    public CampaignDialogBinding(View root, @Nullable eI bindingComponent) {
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CampaignDialogBinding(View root, eI bindingComponent, Object[] bindings) {
        // A non-null slot of a different type makes its cast throw ClassCastException.
        super(bindingComponent, root,
                (HeaderBinding) bindings[7],
                (ConstraintLayout) bindings[1],
                (FooterBinding) bindings[5],
                (ActionBinding) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (RecyclerView) bindings[8],
                (TextView) bindings[3]);
        // Nested bindings get this as sK only when present, yet fR, fg, jY and nN call all three
        // without a check, so they must be non-null by then.
        if (this.headerBinding != null) {
            this.headerBinding.sK = this;
        }
        this.rootLayout.setTag(null);
        if (this.footerBinding != null) {
            this.footerBinding.sK = this;
        }
        if (this.actionBinding != null) {
            this.actionBinding.sK = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1.setTag(null);
        this.msubtitleView.setTag(null);
        this.mtitleView.setTag(null);
        // jY then swaps the initial -1 flags for 0x20.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.fR()) {
            return true;
        }
        if (actionBinding.fR()) {
            return true;
        }
        if (headerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags;
        // Copying and zeroing happen in one locked step, so a bit ORed in after it stays set for
        // the next run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampaignDialogHost.CampaignDialog selectedItem = mSelectedItem;
        // 0x34 joins 0x20 from jY, 0x10 from setSelectedItem and 0x4 from a live data change. A
        // live data change alone gives 0x4: it passes here but not the 0x30 test below, so the
        // texts refresh while the nested bindings keep their item.
        long commandDirty = dirtyFlags & 0x34L;
        boolean dialogCmdPopTitleMissing = false;
        String popTitleText = null;
        int dialogCmdParseTitleColor;
        String dialogCmdRankMsg;
        String dialogCmdTitle;
        String dialogCmdPopTitle;

        if (commandDirty != 0) {
            LiveDataUtils.SafeLiveData<CommonCampaignDialogCmd> commandFlow;
            if (selectedItem != null) {
                commandFlow = selectedItem.commandFlow;
            } else {
                commandFlow = null;
            }
            // Id 2 is the local field that hv maps to the live data bit 0x4.
            sc(2, commandFlow);
            CommonCampaignDialogCmd dialogCmd;
            if (commandFlow != null) {
                dialogCmd = commandFlow.getValue();
            } else {
                dialogCmd = null;
            }
            // No item, no live data or no value yet leave every field null or 0; a title color of
            // 0 is a fully transparent ARGB int.
            if (dialogCmd != null) {
                dialogCmdTitle = dialogCmd.getTitle();
                dialogCmdParseTitleColor = dialogCmd.parseTitleColor();
                dialogCmdPopTitle = dialogCmd.getPopTitle();
                dialogCmdRankMsg = dialogCmd.getRankMsg();
            } else {
                dialogCmdParseTitleColor = 0;
                dialogCmdRankMsg = null;
                dialogCmdTitle = null;
                dialogCmdPopTitle = null;
            }
            if (dialogCmdPopTitle == null) {
                dialogCmdPopTitleMissing = true;
            }
            if (commandDirty != 0) {
                if (dialogCmdPopTitleMissing) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            dialogCmdParseTitleColor = 0;
            dialogCmdRankMsg = null;
            dialogCmdTitle = null;
            dialogCmdPopTitle = null;
        }
        // Same mask as commandDirty, so every value used below was set above.
        long textDirty = dirtyFlags & 0x34L;
        if (textDirty != 0) {
            // fall back to the default text when the command has no pop title
            popTitleText = dialogCmdPopTitleMissing ? mboundView1.getResources().getString(R.string.s_v) : dialogCmdPopTitle;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.headerBinding.setSelectedItem(selectedItem);
            this.footerBinding.setSelectedItem(selectedItem);
            this.actionBinding.setSelectedItem(selectedItem);
        }
        if (textDirty != 0) {
            TextAdapters.TextBindingAdapter.setText(this.mboundView1, popTitleText);
            TextAdapters.TextBindingAdapter.setText(this.msubtitleView, dialogCmdRankMsg);
            TextAdapters.TextBindingAdapter.setText(this.mtitleView, dialogCmdTitle);
            this.mtitleView.setTextColor(dialogCmdParseTitleColor);
        }
        footerBinding.al();
        actionBinding.al();
        headerBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Local field 0 is action (0x1), 1 footer (0x2), 2 live data (0x4), 3 header (0x8); only
        // fieldId 0 sets the bit and returns true. Bits 0x1, 0x2 and 0x8 lie outside both fg
        // masks, so they make fR true but drive only the al calls.
        switch (localFieldId) {
            case 0 : {
                ActionBinding action = (ActionBinding) object;
                return onChangeIcon(fieldId);
            }
            case 1 : {
                FooterBinding footer = (FooterBinding) object;
                return onChangeTitle(fieldId);
            }
            case 2 : {
                LiveDataUtils.SafeLiveData<?> liveData = (LiveDataUtils.SafeLiveData<?>) object;
                return onChangeDialogCmd(fieldId);
            }
            case 3 : {
                HeaderBinding header = (HeaderBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public final boolean onChangeDialogCmd(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        footerBinding.jY();
        actionBinding.jY();
        headerBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (4 == variableId) {
                setSelectedItem((CampaignDialogHost.CampaignDialog) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void nN(@Nullable LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        footerBinding.nN(lifecycleOwner);
        actionBinding.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
    }

    @Override
    public final void setSelectedItem(@Nullable CampaignDialogHost.CampaignDialog selectedItem) {
        this.mSelectedItem = selectedItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        pw();
    }
}
