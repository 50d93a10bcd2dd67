/*
 * Connects a room screen built from nine nested bindings and plain views to LiveRoomBaseBinding,
 * and stores no variable of its own. jY, fR, nN and fg each fan out to the matching call on every
 * nested binding, always in the same order. hv turns change reports from the nested bindings into
 * bits of mDirtyFlags. fg clears those bits without reading them, so the flags only affect what fR
 * returns.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

import app.strings.StringTable;

public final class NowPlayingBinding extends LiveRoomBaseBinding {
  /**
   * Twenty slots are used: the static block registers nested layouts for indexes 2 to 10 in two
   * groups, and sViewsWithIds maps view ids to indexes 11 to 19.
   */
  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(20);

  public static final SparseIntArray sViewsWithIds;

  /**
   * Has no initializer, so it is 0 until jY sets 0x200. hv sets bits 0x1 through 0x100, one per
   * localFieldId from 0 to 8.
   */
  public long mDirtyFlags;

  static {
    String[] layouts = {StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c58::6=<=56"),
        StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c6545<7;=;:"),
        StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c8=9=45=7;"),
        StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c5=59764758"),
        StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c568=765:48"),
        StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c697945567"),
        StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c;:8<7465")};
    // The index array and the layout array pair up position by position: slot 2 gets jnb, slot 5
    // gets jng, and so on. The string array gives one name per slot, in the same order, through
    // StringTable.decode.
    sIncludes.u(0, new int[]{2, 5, 6, 7, 8, 9, 10},
        new int[]{R.layout.jnb, R.layout.jng, R.layout.jnj, R.layout.jnc, R.layout.jne, R.layout.jnm,
            R.layout.jnk}, layouts);
    String[] moreLayouts = {StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c5=87645974"),
        StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c;4=5=9==6")};
    sIncludes.u(1, new int[]{3, 4}, new int[]{R.layout.jni, R.layout.jnp}, moreLayouts);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flj, 11);
    sViewsWithIds.put(R.id.lck, 12);
    sViewsWithIds.put(R.id.ilt, 13);
    sViewsWithIds.put(R.id.ijg, 14);
    sViewsWithIds.put(R.id.o53, 15);
    sViewsWithIds.put(R.id.l9k, 16);
    sViewsWithIds.put(R.id.o57, 17);
    sViewsWithIds.put(R.id.l9q, 18);
    sViewsWithIds.put(R.id.o54, 19);
  }

  /**
   * Forwards every view and nested binding to the superclass. It does not clear tags, tag the root
   * or call jY, so mDirtyFlags keeps its default 0 until something else changes it.
   */
  public NowPlayingBinding(Object bindingComponent, View root, ImageView imageView,
      BaseTextIconBinding textIconBinding, BaseIconViewBinding iconViewBinding,
      ConstraintLayout contentLayout, BaseRoomBinding roomBinding,
      DetailBinding2 detailBinding, BaseAvatarBinding avatarBinding,
      AvatarImageView firstAvatar, AvatarImageView secondAvatar, ImageView iconView,
      BaseImageBinding imageBinding, ConstraintLayout innerLayout,
      TextView titleView, TextView subtitleView,
      TextBindingBase textBinding, PlainTextBindingBase plainTextBinding,
      BaseCaptionBinding captionBinding, View overlayView, View dividerView,
      View roomRoot) {
    super(bindingComponent, root, imageView, textIconBinding, iconViewBinding, contentLayout, roomBinding,
        detailBinding, avatarBinding, firstAvatar, secondAvatar, iconView, imageBinding, innerLayout, titleView,
        subtitleView, textBinding, plainTextBinding, captionBinding, overlayView, dividerView, roomRoot);
  }

  @Override
  public final void jY() {
    synchronized(this) {
        // Replaces any pending bits with 0x200, a bit hv never sets, and then resets each nested
        // binding before calling pw.
        mDirtyFlags = 0x200L;
    }
    statusInfo.jY();
    headerInclude.jY();
    giftInfo.jY();
    seatInfo.jY();
    bodyInclude.jY();
    seatLayout.jY();
    avatarInfo.jY();
    footerInclude.jY();
    effectContainer.jY();
    pw();
  }

  /**
   * Returns true at the first pending source, checking its own flags first and then each nested
   * binding in jY's order.
   */
  @Override
  public final boolean fR() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (statusInfo.fR()) {
        return true;
    }
    if (headerInclude.fR()) {
        return true;
    }
    if (giftInfo.fR()) {
        return true;
    }
    if (seatInfo.fR()) {
        return true;
    }
    if (bodyInclude.fR()) {
        return true;
    }
    if (seatLayout.fR()) {
        return true;
    }
    if (avatarInfo.fR()) {
        return true;
    }
    if (footerInclude.fR()) {
        return true;
    }
    if (effectContainer.fR()) {
        return true;
    }
    return false;
  }

  /**
   * Returns true for every variable id and keeps no reference to value.
   */
  @Override
  public final boolean m3(int variableId, Object value) {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    statusInfo.nN(lifecycleOwner);
    headerInclude.nN(lifecycleOwner);
    giftInfo.nN(lifecycleOwner);
    seatInfo.nN(lifecycleOwner);
    bodyInclude.nN(lifecycleOwner);
    seatLayout.nN(lifecycleOwner);
    avatarInfo.nN(lifecycleOwner);
    footerInclude.nN(lifecycleOwner);
    effectContainer.nN(lifecycleOwner);
  }

  /**
   * localFieldId names the nested binding that reported a change, and each case sets its own bit
   * only for fieldId 0. For example, localFieldId 3 with fieldId 0 sets 0x8 and returns true, but
   * fieldId 1 returns false. Ids outside 0 to 8 return false. Each cast throws ClassCastException
   * if object is not of the expected type.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    switch (localFieldId) {
        case 0 :
            {
                BaseTextIconBinding binding = (BaseTextIconBinding) object;
                return onChangeItem(fieldId);
            }
        case 1 :
            {
                BaseIconViewBinding binding = (BaseIconViewBinding) object;
                return onChangeTrack(fieldId);
            }
        case 2 :
            {
                BaseImageBinding binding = (BaseImageBinding) object;
                return onChangeHeader(fieldId);
            }
        case 3 :
            {
                BaseAvatarBinding binding = (BaseAvatarBinding) object;
                return onChangeTitle(fieldId);
            }
        case 4 :
            {
                PlainTextBindingBase binding = (PlainTextBindingBase) object;
                return onChangeFooter(fieldId);
            }
        case 5 :
            {
                TextBindingBase binding = (TextBindingBase) object;
                return onChangeCover(fieldId);
            }
        case 6 :
            {
                BaseRoomBinding binding = (BaseRoomBinding) object;
                return onChangeProgress(fieldId);
            }
        case 7 :
            {
                DetailBinding2 binding = (DetailBinding2) object;
                return onChangeLabel(fieldId);
            }
        case 8 :
            {
                BaseCaptionBinding binding = (BaseCaptionBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                        changed = true;
                    }
                }
                return changed;
            }
        default :
            return false;
    }
  }

  /**
   * The eight helpers below differ only in the bit they OR in, from 0x1 to 0x80 in localFieldId
   * order; case 8 above does the same inline for 0x100.
   */
  public final boolean onChangeItem(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTrack(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHeader(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFooter(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCover(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeProgress(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLabel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Clears all flags without reading them, so no view owned here is updated. The only other work
   * is al on each nested binding, in jY's order.
   */
  @Override
  public final void fg() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    statusInfo.al();
    headerInclude.al();
    giftInfo.al();
    seatInfo.al();
    bodyInclude.al();
    seatLayout.al();
    avatarInfo.al();
    footerInclude.al();
    effectContainer.al();
  }
}
