/*
 * Drives a mask layer from a PKPlayMaskingLayerView. Its showAnchorLeave flag toggles maskImage
 * and maskSubtitle, its showConnecting flag toggles maskDivider, maskTitle and maskIcon, and its
 * tips text fills maskSubtitle. setPlayMaskView, or m3 with id 20, stores the view and raises 0x8.
 * fg then re-reads the three live values, passes them to sc under local ids 0 to 2, and applies
 * only the parts whose bits are set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.live.view.PKPlayMaskingLayerView;

import app.livedata.BooleanValue;
import app.livedata.StringValue;

public final class PlayMaskBinding extends PlayMaskBaseBinding {
  // 0x1 anchor leave, 0x2 connecting, 0x4 tips text, 0x8 mask view, 0x10 full rebind
  public long mDirtyFlags;

  @Override
  public final void fg() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    PKPlayMaskingLayerView playMaskView = this.playMaskView;
    int connectingVisibility;
    int anchorLeaveVisibility;
    String tipsText;

    // 0x1f covers every input bit. With none set, all three results stay at their defaults and no
    // write below runs.
    if ((dirtyFlags & 0x1fL) != 0L) {
        // 0x19 means an anchor-leave change (0x1), a new view (0x8) or a rebind (0x10).
        long anchorLeaveDirty = dirtyFlags & 0x19L;
        if (anchorLeaveDirty != 0L) {
            BooleanValue showAnchorLeave = null;
            if (playMaskView != null) {
                showAnchorLeave = playMaskView.getShowAnchorLeave();
            }
            sc(0, showAnchorLeave);
            Boolean anchorLeaveValue = null;
            if (showAnchorLeave != null) {
                anchorLeaveValue = showAnchorLeave.getValue();
            }
            boolean anchorLeft;
            // A missing view, a missing value and a null Boolean all count as false, which gives
            // View.GONE.
            if (anchorLeaveValue == null) {
                anchorLeft = false;
            } else {
                anchorLeft = anchorLeaveValue;
            }
            if (anchorLeaveDirty != 0L) {
                dirtyFlags |= anchorLeft ? 0x100L : 0x80L;
            }
            anchorLeaveVisibility = anchorLeft ? View.VISIBLE : View.GONE;
        } else {
            // 0 equals View.VISIBLE, but it is never applied: the 0x19 check below skips
            // setVisibility whenever this branch runs.
            anchorLeaveVisibility = 0;
        }
        // 0x1a means a connecting change (0x2), a new view or a rebind. For example, flags 0x2
        // give 0x2 here but 0 for 0x19, so only the three connecting views change.
        long connectingDirty = dirtyFlags & 0x1aL;
        if (connectingDirty != 0L) {
            BooleanValue showConnecting = null;
            if (playMaskView != null) {
                showConnecting = playMaskView.getShowConnecting();
            }
            sc(1, showConnecting);
            Boolean connectingValue = null;
            if (showConnecting != null) {
                connectingValue = showConnecting.getValue();
            }
            boolean connecting;
            if (connectingValue == null) {
                connecting = false;
            } else {
                connecting = connectingValue;
            }
            if (connectingDirty != 0L) {
                dirtyFlags |= connecting ? 0x40L : 0x20L;
            }
            connectingVisibility = connecting ? View.VISIBLE : View.GONE;
        } else {
            connectingVisibility = 0;
        }
        // 0x1c means a tips change (0x4), a new view or a rebind.
        if ((dirtyFlags & 0x1cL) != 0L) {
            StringValue tipsTextLive = null;
            if (playMaskView != null) {
                tipsTextLive = playMaskView.getTipsTextLive();
            }
            sc(2, tipsTextLive);
            if (tipsTextLive != null) {
                tipsText = tipsTextLive.getValue();
            } else {
                tipsText = null;
            }
        } else {
            tipsText = null;
        }
    } else {
        connectingVisibility = 0;
        anchorLeaveVisibility = 0;
        tipsText = null;
    }

        // Each write is gated by the mask that computed its value, so the placeholder defaults are
        // never applied.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.maskImage.setVisibility(anchorLeaveVisibility);
            this.maskSubtitle.setVisibility(anchorLeaveVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.maskDivider.setVisibility(connectingVisibility);
            this.maskTitle.setVisibility(connectingVisibility);
            this.maskIcon.setVisibility(connectingVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // maskSubtitle is shared: its visibility follows anchor leave and its text follows
            // tips, and each updates independently of the other.
            adapters.TextBindingAdapter.setText(this.maskSubtitle, tipsText);
        }
  }

  /**
   * There are no child bindings, so this reports only whether any bit is set.
   */
  @Override
  public final boolean fR() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  /**
   * Overwrites the flags with exactly 0x10, which makes fg re-read all three values, then calls
   * pw(); there are no children to cascade to.
   */
  @Override
  public final void jY() {
    synchronized(this) {
            mDirtyFlags = 0x10L;
    }
    pw();
  }

  /**
   * Local field 0 (showAnchorLeave) sets 0x1, 1 (showConnecting) sets 0x2, and 2 (tips text) sets
   * 0x4. Each counts only for fieldId 0; anything else returns false.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 : {
        BooleanValue showAnchorLeave = (BooleanValue) object;
        return onChildFlag0(fieldId);
      }
      case 1 : {
        BooleanValue showConnecting = (BooleanValue) object;
        return onChildFlag1(fieldId);
      }
      case 2 : {
        StringValue tipsTextLive = (StringValue) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }
  public final boolean onChildFlag0(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onChildFlag1(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Only id 20 is accepted, through setPlayMaskView; other ids return false with nothing changed.
   */
  @Override
  public final boolean m3(int variableId, Object variable)  {
    boolean variableSet = true;
    if (20 == variableId) {
      setPlayMaskView((PKPlayMaskingLayerView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the view, then raises 0x8, which falls inside all three masks in fg, so the next pass
   * re-reads every value from the new view. It then notifies property 20 and calls pw().
   */
  @Override
  public final void setPlayMaskView(PKPlayMaskingLayerView playMaskView) {
    this.playMaskView = playMaskView;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(20);
    pw();
  }

  /**
   * Forwards every argument unchanged to PlayMaskBaseBinding.
   */
  public PlayMaskBinding(Object bindingComponent, View root, ImageView maskImage, View maskDivider,
      TextView maskTitle, ImageView maskIcon, ConstraintLayout maskLayout, TextView maskSubtitle) {
        super(bindingComponent, root, maskImage, maskDivider, maskTitle, maskIcon, maskLayout, maskSubtitle);
  }
}
