/*
 * Concrete binding for the panel described by GiftPanelBaseBinding, coordinating its nine included
 * child bindings. Each child gets one local field id in hv and one dirty bit, 0x1 through 0x100,
 * which is set only when that child reports field 0. jY sets the next bit, 0x200, and cascades to
 * every child. fR asks this binding and then each child in a fixed order, while fg clears the bits
 * and calls al on all nine children; the binding holds no variables of its own.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.widget.textview.CustomImgAndTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ProfilePageBinding extends GiftPanelBaseBinding {
  /**
   * Twenty slots: 0 is the root, 1 to 9 are the included layouts, and 10 to 19 are the views
   * mapped by id below.
   */
  public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(20);

  public static final SparseIntArray sViewsWithIds;
  static {
    String[] decoded = { LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcxefczmhisc5;<=4659=5"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcxefczmhisc9:48:4<7="), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcxefczmhisc5=;:8<=447"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcxefczmhisc54<576547;"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcxefczmhisc5;;84=<=<="), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcxefczmhisc5=:777;86="), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcxefczmhisc59::66466;"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcxefczmhisc665876577"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcxefczmhisc6556:5:579") };
    // Slot n among 1 to 9 takes the nth layout and the nth decoded string, so the three arrays
    // must keep the same length and order.
    INCLUDES.u(0, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 },
                new int[] { R.layout.jv9, R.layout.jvf, R.layout.jvb, R.layout.jva, R.layout.jvd, R.layout.jve, R.layout.jv8, R.layout.jvi, R.layout.jvc }, decoded);
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 10 to 19, directly after the last include slot.
    sViewsWithIds.put(R.id.i6d, 10);
        sViewsWithIds.put(R.id.l55, 11);
        sViewsWithIds.put(R.id.o6s, 12);
        sViewsWithIds.put(R.id.lpw, 13);
        sViewsWithIds.put(R.id.lj_, 14);
        sViewsWithIds.put(R.id.ihp, 15);
        sViewsWithIds.put(R.id.ih9, 16);
        sViewsWithIds.put(R.id.o6q, 17);
        sViewsWithIds.put(R.id.lk9, 18);
        sViewsWithIds.put(R.id.lk4, 19);
    }

  /**
   * Defaults to 0. The public constructor only passes views up, so bits are set only by jY or hv.
   */
  public long dirtyFlags;

  public ProfilePageBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
      HeaderIncludeBinding includedHeader, View dividerView, ThumbBaseBinding2 badgeBinding,
      ImageView avatarView, PhotoBaseBinding3 nameBinding, InfoBinding infoBinding,
      ImageBaseBinding5 levelBinding, ImageView frameView, ImageView effectView, ImageView bubbleView,
      IconBaseBinding4 tagBinding, RewardItemBinding badgeRowBinding, SVGAImageView animationView,
      SVGAImageView overlayAnimationView, SvgaBinding iconBinding, TextView descriptionView,
      CustomImgAndTextView imageTextView, ProgressBinding progressBinding) {
    super(bindingComponent, root, rootLayout, includedHeader, dividerView, badgeBinding, avatarView, nameBinding,
        infoBinding, levelBinding, frameView, effectView, bubbleView, tagBinding, badgeRowBinding, animationView,
        overlayAnimationView, iconBinding, descriptionView, imageTextView, progressBinding);
  }

  @Override
  public final void jY() {
    synchronized (this) {
        // 512 is 0x200, one bit above the 0x100 used for infoBinding, so it never collides with a
        // child-change bit.
        this.dirtyFlags = 512L;
    }
    nameBinding.jY();
    includedHeader.jY();
    infoBinding.jY();
    levelBinding.jY();
    tagBinding.jY();
    badgeBinding.jY();
    badgeRowBinding.jY();
    iconBinding.jY();
    progressBinding.jY();
    pw();
  }

    /**
     * Checks this binding's own bits under the lock first, then the children in the same order jY
     * invalidates them; the first child with pending work ends the scan.
     */
    @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
      return true;
      }
    }
    if (nameBinding.fR()) {
        return true;
    }
    if (includedHeader.fR()) {
        return true;
    }
    if (infoBinding.fR()) {
        return true;
    }
    if (levelBinding.fR()) {
        return true;
    }
    if (tagBinding.fR()) {
        return true;
    }
    if (badgeBinding.fR()) {
        return true;
    }
    if (badgeRowBinding.fR()) {
        return true;
    }
    if (iconBinding.fR()) {
        return true;
    }
    if (progressBinding.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    // The flags are cleared without being read, so whatever bits were set, every child's al runs.
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    nameBinding.al();
    includedHeader.al();
    infoBinding.al();
    levelBinding.al();
    tagBinding.al();
    badgeBinding.al();
    badgeRowBinding.al();
    iconBinding.al();
    progressBinding.al();
  }

  @Override
  public final boolean m3(int variableId, Object variable)  {
    // Every variable id reports true, though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    // Local ids map to bits: 0 level 0x1, 1 tag 0x2, 2 progress 0x4, 3 badge row 0x8, 4 name 0x10,
    // 5 header 0x20, 6 icon 0x40, 7 badge 0x80, 8 info 0x100. For example, local id 3 with fieldId
    // 0 sets 0x8 and returns true, while fieldId 2 leaves the flags alone and returns false.
    switch (localFieldId) {
      case 0 : {
        ImageBaseBinding5 changedLevel = (ImageBaseBinding5) object;
        return onChangeLevelBinding(fieldId);
      }
      case 1 : {
        IconBaseBinding4 changedTag = (IconBaseBinding4) object;
        return onChangeTagBinding(fieldId);
      }
      case 2 : {
        ProgressBinding changedProgress = (ProgressBinding) object;
        return onChangeProgressBinding(fieldId);
      }
      case 3 : {
        RewardItemBinding changedBadgeRow = (RewardItemBinding) object;
        return onChangeBadgeRowBinding(fieldId);
      }
      case 4 : {
        PhotoBaseBinding3 changedName = (PhotoBaseBinding3) object;
        return onChangeNameBinding(fieldId);
      }
      case 5 : {
        HeaderIncludeBinding changedHeader = (HeaderIncludeBinding) object;
        return onChangeIncludedHeader(fieldId);
      }
      case 6 : {
        SvgaBinding changedIcon = (SvgaBinding) object;
        return onChangeIconBinding(fieldId);
      }
      case 7 : {
        ThumbBaseBinding2 changedBadge = (ThumbBaseBinding2) object;
        return onChangeBadgeBinding(fieldId);
      }
      case 8 : {
        InfoBinding changedInfo = (InfoBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
                dirtyFlags |= 0x100L;
                changed = true;
          }
        }
        return changed;
      }
      // Ids outside 0 to 8 match no child of this binding and change nothing.
      default:
        return false;
    }
  }
  /**
   * Each onChange helper below follows one pattern: only fieldId 0 ORs in its bit under the lock
   * and returns true, and any other field returns false.
   */
  public final boolean onChangeLevelBinding(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeTagBinding(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeProgressBinding(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeBadgeRowBinding(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeNameBinding(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeIncludedHeader(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeIconBinding(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeBadgeBinding(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner goes to this binding first and then to all nine children.
        super.nN(lifecycleOwner);
    this.nameBinding.nN(lifecycleOwner);
    this.includedHeader.nN(lifecycleOwner);
    this.infoBinding.nN(lifecycleOwner);
    this.levelBinding.nN(lifecycleOwner);
    this.tagBinding.nN(lifecycleOwner);
    this.badgeBinding.nN(lifecycleOwner);
    this.badgeRowBinding.nN(lifecycleOwner);
    this.iconBinding.nN(lifecycleOwner);
    this.progressBinding.nN(lifecycleOwner);
  }
}
