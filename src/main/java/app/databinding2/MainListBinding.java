/*
 * Abstract binding for a screen with a header include, a footer slot, a RecyclerView list and an
 * empty-state TextView. Its user and profile variables are pushed into the header and footer by
 * subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import app.guess.PrivateRoomViewModel;
import app.live.ui3.UserModel;

public abstract class MainListBinding extends kg_2 {

  public final ItemSearchBinding header;

  public PrivateRoomViewModel profile;

  public final ViewSlotBinding footer;

  public final ConstraintLayout root;

  public final RecyclerView list;

  public final TextView emptyView;

  public UserModel user;

  public MainListBinding(Object bindingComponent, View root, ItemSearchBinding header, ViewSlotBinding footer, ConstraintLayout world, RecyclerView list, TextView nothingView, TextView firstNameView) {
    // The 2 matches the two local field ids that MainScreenBinding.hv handles: 0 for the header
    // and 1 for the footer.
    super(root, 2, bindingComponent);
    this.header = header;
    this.footer = footer;
    this.root = world;
    this.list = list;
    this.emptyView = firstNameView;
  }
  public abstract void setUser(UserModel user);

  public abstract void setProfile(PrivateRoomViewModel profile);

}
