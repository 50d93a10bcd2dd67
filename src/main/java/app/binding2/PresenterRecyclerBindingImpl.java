/*
 * Concrete PresenterRecyclerBinding whose RecyclerView, element 0 of kg_2.kg, is handed to the
 * superclass and reached as listView; m3 accepts only variable id 4, checked as a RatingDialog.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

import app.dialog3.RatingDialog;

public final class PresenterRecyclerBindingImpl extends PresenterRecyclerBinding {
  public long dirtyFlags = -1L;

  /**
   * After the RecyclerView's tag is cleared and the root tagged under R.id.fxh, the constructor
   * calls jY, which turns the initial -1 into 2.
   */
  public PresenterRecyclerBindingImpl(@NonNull View root, @Nullable eI bindingComponent) {
    super(bindingComponent, root,
        (RecyclerView) kg_2.kg(bindingComponent, root, 1, null, null)[0]);
    this.listView.setTag(null);
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void fg() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object value) {
    // Other ids return false; a non-null value that is not a RatingDialog throws
    // ClassCastException at the cast, while null is accepted.
    switch (variableId) {
      case 4: {
        // the value is only type-checked, not stored
        RatingDialog presenter = (RatingDialog) value;
        return true;
      }
      default: return false;
    }
  }

  @Override
  public final boolean hv(int localFieldId, int changeId, Object _controller) {
    switch (localFieldId) {
        default: return false;
    }
  }

  @Override
  public final void setPresenter(@Nullable RatingDialog presenter
  ) {
        }
}
