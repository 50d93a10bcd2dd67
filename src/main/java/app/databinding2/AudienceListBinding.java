/*
 * Binds an AudienceListView to a layout holding three included child bindings (header, title,
 * footer) and a title TextView. Setters and change callbacks only set bits in mDirtyFlags under
 * this object's lock. fg later snapshots and clears those bits, then writes views and includes.
 * The view's count value goes into titleView, and the view itself is handed to all three includes.
 * The lifecycle owner, pending-change checks and full invalidation are forwarded to the three
 * includes as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.textadapters.TextAdapters;
import app.livedata.StringValue;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.view.AudienceListView;

public final class AudienceListBinding extends AudienceListBindingBase {
  public static final androidx.databinding.kg_2.cD includes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Pending-change bits: 1 title include, 2 header include, 4 count value, 8 footer include, 0x10
   * audienceList, 0x20 full rebind from jY. Every read and write of this field happens inside
   * synchronized(this).
   */
  public long mDirtyFlags;

  static {
    includes = new androidx.databinding.kg_2.cD(7);
    final String[] includesLayouts = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cvssqceyhmirgicpmwxc5448<98579"),
        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cvssqceyhmirgicpmwxc6559589=<:"),
        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cvssqceyhmirgicpmwxc5=;9:7:8:7")};
    // The three arrays are parallel: slot 2 pairs with R.layout.p88 and the first string, slot 3
    // with p89 and the second, slot 4 with p8d and the third.
    includes.u(0, new int[] {2, 3, 4}, new int[] {R.layout.p88, R.layout.p89, R.layout.p8d}, includesLayouts);
    sViewsWithIds = new SparseIntArray();
    // Maps these view ids to slots 5 and 6, after the include slots 2 to 4.
    sViewsWithIds.put(R.id.fi4, 5);
    sViewsWithIds.put(R.id.fi7, 6);
  }

  public AudienceListBinding(Object bindingComponent, View root,
      ImageView leftImage, ImageView rightImage, HeaderBinding header, TitleBinding title,
      FooterBinding footer, TextView titleView, ConstraintLayout rootLayout) {
    super(bindingComponent, root, leftImage, rightImage, header, title, footer, titleView, rootLayout);
  }

  /**
   * Stores the view, marks bit 0x10, notifies with id 20 (the same id m3 accepts), then calls
   * pw(). The next fg rereads the count text and hands the view to all three includes.
   */
  @Override
  public final void setAudienceList(AudienceListView audienceList) {
    this.audienceList = audienceList;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(20);
    pw();
  }

  /**
   * Accepts only variable id 20, casting the value to AudienceListView. Any other id returns false
   * and changes nothing.
   */
  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    if (20 == variableId) {
      setAudienceList((AudienceListView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Forwards the same owner to the title, footer and header includes after the superclass call.
   */
  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    titleBinding.nN(lifecycleOwner);
    footerBinding.nN(lifecycleOwner);
    headerBinding.nN(lifecycleOwner);
  }

  /**
   * Local field ids map to sources: 0 title, 1 header, 2 count value, 3 footer. Only field id 0 of
   * each sets its bit (1, 2, 4 or 8) and returns true; other field ids and unknown local ids
   * return false.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0:
        TitleBinding title = (TitleBinding) object;
        return onChangeTitle(fieldId);
      case 1:
        HeaderBinding header = (HeaderBinding) object;
        return onChangeHeader(fieldId);
      case 2:
        StringValue countLive = (StringValue) object;
        return onChangeCountLive(fieldId);
      case 3:
        FooterBinding footer = (FooterBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 8L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  public final boolean onChangeHeader(int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 2L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeCountLive(int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 4L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeTitle(int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 1L;
        }
        return true;
    }
    return false;
  }

  /**
   * Taking and clearing the bits inside the lock means changes that arrive while views are being
   * written are kept for the next pass.
   */
  @Override
  public final void fg() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AudienceListView audienceListView = this.audienceList;
    StringValue viewModelCountLive = null;
    String viewModelCount = null;
    // 0x34 covers the count value (4), audienceList (0x10) and full rebind (0x20). Example: only
    // the count changed, so flags = 4; 4 & 0x34 != 0 and the text is reread, but 4 & 0x30 == 0, so
    // the includes are not reassigned. A null audienceList passes null to sc and leaves the text
    // null.
    if ((dirtyFlags & 0x34L) != 0L) {
      if (audienceListView != null) {
        viewModelCountLive = audienceListView.getCountLive();
      }
      sc(2, viewModelCountLive);

      if (viewModelCountLive != null) {
        viewModelCount = viewModelCountLive.getText();
      }
    }
    // Only a new audienceList (0x10) or a full rebind (0x20) reassigns the view to the includes.
    if ((dirtyFlags & 0x30L) != 0L) {
      headerBinding.setAudienceList(audienceListView);
      titleBinding.setAudienceList(audienceListView);
      footerBinding.setAudienceList(audienceListView);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      TextAdapters.TextBindingAdapter.setText(titleView, viewModelCount);
    }
    // Runs for all three includes on every pass, whichever bits were set.
    titleBinding.al();
    footerBinding.al();
    headerBinding.al();
  }

  /**
   * True if this binding has pending bits or any include reports pending work. The includes are
   * checked title, footer, then header, stopping at the first true.
   */
  @Override
  public final boolean fR() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (titleBinding.fR()) {
      return true;
    }
    if (footerBinding.fR()) {
      return true;
    }
    if (headerBinding.fR()) {
      return true;
    }
    return false;
  }

  /**
   * Replaces all bits with 0x20 so the next fg takes every branch. It then invalidates each
   * include the same way and calls pw().
   */
  @Override
  public final void jY() {
    synchronized(this) {
      mDirtyFlags = 32L;
    }
    titleBinding.jY();
    footerBinding.jY();
    headerBinding.jY();
    pw();
  }
}
