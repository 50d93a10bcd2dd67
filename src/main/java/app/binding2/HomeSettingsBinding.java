/*
 * Binds a screen of nine slots, four layout views and five included bindings, and pushes one
 * LiveRoomActivity view state into all five includes. setViewState, also reached through m3 with
 * id 23, stores the state in dataHolder, sets bit 0x20 and calls notifyPropertyChanged and pw. fg
 * copies and clears the mask under the lock and, when bit 0x20 or 0x40 is set, hands dataHolder to
 * each include before calling al on them. hv maps include change ids 0 to 4 onto bits 1, 2, 4, 8
 * and 0x10, while jY sets 0x40 and forwards to the includes.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.live.room.ui.LiveRoomActivity;
import strings.StringTable;

import com.google.android.material.appbar.AppBarLayout;
import com.syradex.lite.vibe.app.R;

public final class HomeSettingsBinding extends MainScreenBinding2 {
  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(9);

  /**
   * Starts with every bit set; the constructor's jY call replaces it with 64.
   */
  public long mDirtyFlags = -1L;

  static {
    // Entries 0, 1 and 2 each register one include, at slots 6, 5 and 4; entry 3 registers two, at
    // slots 7 and 8.
    String[] layouts = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc9<574586<")};
    sIncludes.u(0, new int[] {6}, new int[] {R.layout.ool}, layouts);
    String[] layouts1 = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc88;=65:<=")};
    sIncludes.u(1, new int[] {5}, new int[] {R.layout.ooi}, layouts1);
    String[] layouts2 = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc5999<=968<")};
    sIncludes.u(2, new int[] {4}, new int[] {R.layout.oo9}, layouts2);
    String[] layouts3 = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc<5:6:=6;9"),
        StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc74:;<8;=5")};
    sIncludes.u(3, new int[] {7, 8}, new int[] {R.layout.ooq, R.layout.ooh}, layouts3);
  }

  public HomeSettingsBinding(View root, androidx.databinding.eI bindingComponent) {
    // No id map is passed, as this class defines no sViewsWithIds.
    this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 9, sIncludes, null));
  }

  private HomeSettingsBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root
        , (AppBarLayout) bindings[2]
        , (BasePlayerBinding) bindings[6]
        , (TabBarBinding) bindings[4]
        , (ActionBarBinding) bindings[7]
        , (LinearLayout) bindings[3]
        , (AbstractTitleBinding2) bindings[8]
        , (AbstractPagerBinding) bindings[5]
        );
    this.appBar.setTag(null);
    // The locals are named loosely: actionBinding reads contentLayout, navBinding reads pageLayout
    // and listBinding reads pageContent; each non-null include gets this binding as its sK.
    androidx.databinding.kg_2 actionBinding = this.contentLayout;
    if (actionBinding != null) {
      actionBinding.sK = this;
    }
    androidx.databinding.ViewDataBinding headerBinding = headerLayout;
    if (headerBinding != null) {
      headerBinding.sK = this;
    }
    androidx.databinding.kg_2 footerBinding = footerLayout;
    if (footerBinding != null) {
      footerBinding.sK = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((CoordinatorLayout) bindings[1]).setTag(null);
    this.bottomBar.setTag(null);
    androidx.databinding.kg_2 navBinding = pageLayout;
    if (navBinding != null) {
      navBinding.sK = this;
    }
    androidx.databinding.kg_2 listBinding = pageContent;
    if (listBinding != null) {
      listBinding.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (headerLayout.fR()) {
        return true;
    }
    if (pageContent.fR()) {
        return true;
    }
    if (contentLayout.fR()) {
        return true;
    }
    if (footerLayout.fR()) {
        return true;
    }
    if (pageLayout.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    long dirtyFlags;
    synchronized (this) {
        // Reads and zeroes the mask in one locked step, so bits set by hv or setViewState after
        // this point stay for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    LiveRoomActivity viewState = dataHolder;
    // Bit 0x20 marks a new view state, bit 0x40 a full rebind
    if ((dirtyFlags & 0x60L) != 0L) {
        // Example: after setViewState the copied mask holds 0x20, 0x60 & 0x20 is nonzero, and all
        // five includes receive the state; a mask of only 1 from a header change skips these
        // calls.
        this.contentLayout.bindItem(viewState);
        this.headerLayout.setItem(viewState);
        this.footerLayout.setViewState(viewState);
        this.pageLayout.bindItem(viewState);
        this.pageContent.bindItem(viewState);
    }
    // al is called on every include on each pass, whatever bits were set.
    headerLayout.al();
    pageContent.al();
    contentLayout.al();
    footerLayout.al();
    pageLayout.al();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Dispatches by local field id: 0 to onChangeHeader, 1 to onChangePager, 2 to
    // onChangeActionbar, 3 to onChangeFooterbar and 4 inline; higher ids return false.
    if (localFieldId != 0) {
        boolean changed = true;
        if (localFieldId != 1) {
            if (localFieldId != 2) {
                if (localFieldId != 3) {
                    if (localFieldId != 4) {
                        return false;
                    }
                    AbstractTitleBinding2 nav = (AbstractTitleBinding2) object;
                    // For local id 4, the AbstractTitleBinding2 include, fieldId 0 ors in 0x10 and
                    // any other fieldId returns false.
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
                ActionBarBinding footer = (ActionBarBinding) object;
                return onChangeFooterbar(fieldId);
            }
            BasePlayerBinding action = (BasePlayerBinding) object;
            return onChangeActionbar(fieldId);
        }
        AbstractPagerBinding pager = (AbstractPagerBinding) object;
        return onChangePager(fieldId);
    }
    TabBarBinding header = (TabBarBinding) object;
    return onChangeHeader(fieldId);
  }

  @Override
  public final void jY() {
    synchronized (this) {
        // 64 is 0x40, one of the two bits fg tests, so the next fg after jY passes the view state
        // to all five includes.
        mDirtyFlags = 64L;
    }
    headerLayout.jY();
    pageContent.jY();
    contentLayout.jY();
    footerLayout.jY();
    pageLayout.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet;
    // Only variable id 23 is accepted, and it goes through setViewState so the 0x20 bit and
    // notification happen as for a direct call; other ids return false.
    if (23 == variableId) {
        setViewState((LiveRoomActivity) variable);
        variableSet = true;
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner owner) {
    super.nN(owner);
    headerLayout.nN(owner);
    pageContent.nN(owner);
    contentLayout.nN(owner);
    footerLayout.nN(owner);
    pageLayout.nN(owner);
  }

  @Override
  public final void setViewState(LiveRoomActivity viewState) {
    // The field is written before the locked flag update, so an fg that sees bit 0x20 through the
    // same lock also sees this state.
    this.dataHolder = viewState;
    synchronized (this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(23);
    pw();
  }

  /**
   * Each helper handles only field id 0 and returns false for any other.
   */
  public final boolean onChangeActionbar(int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                mDirtyFlags |= 4L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeFooterbar(int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                mDirtyFlags |= 8L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangePager(int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                mDirtyFlags |= 2L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeHeader(int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                mDirtyFlags |= 1L;
        }
        return true;
    }
    return false;
  }
}
