/*
 * Binds user and profile to the header and footer includes. setUser sets bit 4, setProfile sets
 * bit 8, and jY sets bit 16 and also calls jY on both includes; hv sets bit 1 for a header change
 * and bit 2 for a footer change. fg forwards the user when bit 4 or 16 is set and the profile when
 * bit 8 or 16 is set, then calls al on the header and footer every time. fR and nN also reach into
 * both includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.guess.PrivateRoomViewModel;
import strings.StringTable;
import app.live.ui3.UserModel;

import com.syradex.lite.vibe.app.R;

public final class MainScreenBinding extends MainListBinding {
  public static final kg_2.cD INCLUDES;

  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags;

  public MainScreenBinding(Object bindingComponent, View root, ItemSearchBinding header, ViewSlotBinding footer, ConstraintLayout world, RecyclerView list, TextView nothingView, TextView firstNameView) {
    super(bindingComponent, root, header, footer, world, list, nothingView, firstNameView);
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UserModel user = this.user;
    PrivateRoomViewModel profile = this.profile;

    // user changed or full rebind
    if (((dirtyFlags & 20L) != 0)) {
      this.header.setUser(user);
      this.footer.setUser(user);
    }

    // profile changed or full rebind
    if (((dirtyFlags & 24L) != 0)) {
      this.header.setProfile(profile);
      this.footer.setProfile(profile);
    }

    // These run on every pass, even when neither mask matched, such as when only bit 1 or 2 came
    // from hv.
    this.header.al();
    this.footer.al();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
      if (4 == variableId) {
        setUser((UserModel) variable);
      }
      else if (35 == variableId) {
        setProfile((PrivateRoomViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts as pending here, even when this binding's own flags
    // are 0.
    if (this.header.fR()) {
      return true;
    }
    if (this.footer.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean hv(int mLocalFieldId, int fieldId, Object object) {
    switch (mLocalFieldId) {
      case 0 :
        ItemSearchBinding changedHeader = (ItemSearchBinding) object;
        return markDirty(fieldId);
      case 1 :
        ViewSlotBinding changedFooter = (ViewSlotBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 2;
          }
          return true;
        }
        return false;
    default :
        return false;
    }
  }

  @Override
  public final void jY() {
    synchronized(this) {
        // The value is assigned, not or-ed, so earlier bits are replaced by 16, which satisfies
        // both masks in fg.
        dirtyFlags = 16;
    }
    header.jY();
    footer.jY();
    pw();
  }

  @Override
  public final void nN(LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    header.nN(lifecycleOwner);
    footer.nN(lifecycleOwner);
  }

  static {
    // The 6 matches positions 0 through 5 used below: 0 for the outer entry, 1 and 2 for the
    // included layouts, and 3 to 5 for the view ids.
    INCLUDES = new kg_2.cD(6);

    String[] includeLayoutIncludedLayouts = {StringTable.decodeString("i|xvegxcmrgpyhichmepskcqshmj}ctvmzexicvssqcreqic5<88=649:5"), StringTable.decodeString("i|xvegxcmrgpyhichmepskcqshmj}ctvmzexicvssqcreqic649<:<96:5")};
    INCLUDES.u(0, new int[] {1,2}, new int[] {R.layout.j60,R.layout.j33}, includeLayoutIncludedLayouts);    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.i4k, 3);
    VIEW_IDS.put(R.id.i4p, 4);
    VIEW_IDS.put(R.id.i4q, 5);
  }
  public final boolean markDirty(int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 1;
    }
    return true;
    }
    return false;
  }



  @Override
  public final void setUser(UserModel user) {
    this.user = user;
    synchronized(this) {
        dirtyFlags |= 4;
    }
    notifyPropertyChanged(4);
    pw();
  }
  @Override
  public final void setProfile(PrivateRoomViewModel profile) {
    this.profile = profile;
    synchronized(this) {
        dirtyFlags |= 8;
    }
    notifyPropertyChanged(35);
    pw();
  }

}
