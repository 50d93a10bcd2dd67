/*
 * Coordinates a player screen built from five nested bindings: controls, seek, overlay, footer and
 * bar. The static tables describe twelve slots. Included layouts fill slots 3 to 7 under parent
 * slots 0, 1 and 2, and four views found by id fill slots 8 to 11. Each nested binding owns one
 * bit of dirtyFlags, from 0x1 to 0x10, which hv sets, while invalidateAll sets 0x20.
 * executeBindings clears the word and then calls al() on each nested binding, and every pass
 * visits the nested bindings in the same order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.ReviewConfig;

public final class MainPlayerBinding extends PlayerPanelBinding {
  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray ID_INDEX;

  static {
    INCLUDES = new IncludedLayouts(12);
    String dec00 = ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc6589:78:::");
    // Parent slot 0 includes layout jwu into slot 3.
    INCLUDES.u(0, 
      new int[] {3},
      new int[] {com.syradex.lite.vibe.app.R.layout.jwu},
      new String[] {dec00});
    String dec01 = ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc6<44;;78<");
    String dec02 = ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc:<5<48686");
    // Parent slot 1 includes jwr into slot 4 and jwv into slot 7, so the slots under one parent
    // need not be consecutive.
    INCLUDES.u(1, 
      new int[] {4,7},
      new int[] {com.syradex.lite.vibe.app.R.layout.jwr,com.syradex.lite.vibe.app.R.layout.jwv},
      new String[] {dec01,dec02});
    String dec10 = ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc75=7;859;");
    String dec11 = ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc656=;4:65=");
    // Parent slot 2 includes jwx into slot 5 and jwo into slot 6.
    INCLUDES.u(2, 
      new int[] {5,6},
      new int[] {com.syradex.lite.vibe.app.R.layout.jwx,com.syradex.lite.vibe.app.R.layout.jwo},
      new String[] {dec10,dec11});
    // Slots 8 to 11 are filled by the views with ids lvk, lvs, lvp and lvn.
    ID_INDEX = new SparseIntArray();
    ID_INDEX.put(com.syradex.lite.vibe.app.R.id.lvk, 8);
    ID_INDEX.put(com.syradex.lite.vibe.app.R.id.lvs, 9);
    ID_INDEX.put(com.syradex.lite.vibe.app.R.id.lvp, 10);
    ID_INDEX.put(com.syradex.lite.vibe.app.R.id.lvn, 11);
  }

  /**
   * Starts at 0 because the constructor does not call invalidateAll.
   */
  public long dirtyFlags;

  public MainPlayerBinding(Object _bindingComponent, View _root, TrackRowBinding barBinding,
      MainContentBinding controlsBinding, ConstraintLayout titleView, TrackItemBinding seekBinding,
      ConstraintLayout queueView, ConstraintLayout miniPlayerView, ImageView coverImage,
      RecyclerView playlistView, ImageView nextImage, ImageOnlyBinding4 footerBinding,
      SeekBarBinding overlayBinding) {
    super(_bindingComponent, _root, barBinding, controlsBinding, titleView, seekBinding, queueView,
        miniPlayerView, coverImage, playlistView, nextImage, footerBinding, overlayBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's own flags under the lock first, then asks each nested binding in turn;
    // the first one with pending work ends the search.
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    if(controlsBinding.hasPendingBindings()) {
      return true;
    }
    if(seekBinding.hasPendingBindings()) {
      return true;
    }
    if(overlayBinding.hasPendingBindings()) {
      return true;
    }
    if(footerBinding.hasPendingBindings()) {
      return true;
    }
    if(barBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    controlsBinding.al();
    seekBinding.al();
    overlayBinding.al();
    footerBinding.al();
    barBinding.al();
  }

  @Override
  public boolean hv(int localFieldId, int index, Object objectOrField) {
    switch(localFieldId) {
      case 0: {
        MainContentBinding controls = (MainContentBinding) objectOrField;
        return markTitleDirty(index);
      }
      case 1: {
        TrackItemBinding seek = (TrackItemBinding) objectOrField;
        return markProgressDirty(index);
      }
      case 2: {
        TrackRowBinding bar = (TrackRowBinding) objectOrField;
        return markPlaybackDirty(index);
      }
      case 3: {
        ImageOnlyBinding4 footer = (ImageOnlyBinding4) objectOrField;
        return markFooterDirty(index);
      }
      case 4: {
        SeekBarBinding overlay = (SeekBarBinding) objectOrField;
        if (index == 0) {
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
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 lies above all five per-field bits, so a full invalidation never collides with a
        // single nested change.
        dirtyFlags = 0x20L;
    }
    controlsBinding.invalidateAll();
    seekBinding.invalidateAll();
    overlayBinding.invalidateAll();
    footerBinding.invalidateAll();
    barBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    controlsBinding.setLifecycleOwner(lifecycleOwner);
    seekBinding.setLifecycleOwner(lifecycleOwner);
    overlayBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
    barBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Called from hv for the bar binding with the change index; only index 0 sets 0x4.
   */
  public boolean markPlaybackDirty(int localFieldId) {
    if (localFieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }public boolean markTitleDirty(int localFieldId) {
    if (localFieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }public boolean markFooterDirty(int localFieldId) {
    if (localFieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }public boolean markProgressDirty(int localFieldId) {
    if (localFieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

}
