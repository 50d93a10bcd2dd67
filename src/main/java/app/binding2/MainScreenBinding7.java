/*
 * Binds a screen layout with two included child bindings, held in textField and avatar, and
 * combines their state with its own flag word. fR checks dirtyFlags first and then each child's
 * fR, while fg clears the flags and calls al on both children. jY sets 0x4, forwards jY to both
 * children and then calls pw, and nN hands the lifecycle owner to the super class and then to each
 * child. hv turns a field-0 change on local field 0 or 1 into bit 0x1 or 0x2.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

import app.strings.StringCodec;

public final class MainScreenBinding7 extends CardContentBinding2 {
  public static final androidx.databinding.kg_2.cD bindingIncludes = new androidx.databinding.kg_2.cD(6);

  public static final SparseIntArray viewIds;

  /**
   * Bit 0x1 comes from local field 0 through onAvatarChanged, 0x2 from local field 1, and 0x4 from
   * jY.
   */
  public long dirtyFlags;

  static {
    String[] includes = {
      StringCodec.decode("i|xvegxcmrgpyhicjvekqirxcywivcmrjscihmxc5445=6;64;"),
      StringCodec.decode("i|xvegxcmrgpyhicjvekqirxcywivcmrjscihmxc<:=;947:8")
    };
    // The arrays line up by position: position 1 goes with R.layout.jj4 and the first decoded tag,
    // and position 2 with R.layout.jje and the second.
    bindingIncludes.u(0, new int[]{
          1,
          0x2,
          },
        new int[]{
          R.layout.jj4,
          R.layout.jje
        },
        includes
    );
    viewIds = new SparseIntArray();
    viewIds.put(R.id.i0c, 3);
    viewIds.put(R.id.o63, 4);
    viewIds.put(R.id.ia0, 5);
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (dirtyFlags != 0){
        return true;
      }
    }
    if (textField.fR()) {
      return true;
    }
    if (avatar.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    textField.al();
    avatar.al();
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
    // Example: hv(1, 0, x) ORs 0x2 into dirtyFlags and returns true, so fR stays true until fg
    // runs. hv(1, 3, x) returns false, as does any local field other than 0 or 1.
    switch (localFieldId){
      case 0: {
        final AvatarBinding7 avatarBinding = (AvatarBinding7) object;
        return onAvatarChanged(fieldId);
      }
      case 0x1: {
        final TextInfoBinding onlineBinding = (TextInfoBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      // Assigns, so any pending 0x1 or 0x2 bit is dropped in favour of 0x4 before the children are
      // reset.
      dirtyFlags = 0x4L;
    }
    textField.jY();
    avatar.jY();
    this.pw();
  }

  @Override
  public final boolean m3(final int localFieldId, final Object variable) {
    return true;
  }

  @Override
  public final void nN(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    this.textField.nN(lifecycleOwner);
    this.avatar.nN(lifecycleOwner);
  }

  /**
   * Only field id 0 counts: it ORs 0x1 into dirtyFlags and returns true. Other ids leave the flags
   * as they were and return false.
   */
  public final boolean onAvatarChanged(final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= (long) (0x1L);
      }
      return true;
    }
    return false;
  }

  public MainScreenBinding7(Object _bindingComponent, View root, AvatarBinding7 avatarBinding, ConstraintLayout contentLayout, RecyclerView videoList, TextView textField, TextInfoBinding onlineText, TextView channelNameText) {
    super(_bindingComponent, root, avatarBinding, contentLayout, videoList, textField, onlineText, channelNameText);
  }

}
