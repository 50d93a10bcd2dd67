/*
 * Abstract kg_2 subclass that passes root, local field count and component through unchanged and
 * requires subclasses to implement setPresenter for a RatingDialog or null.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.dialog3.RatingDialog;

public abstract class PresenterBindingBase extends kg_2 {
  public PresenterBindingBase(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_root, _localFieldCount, _bindingComponent);
  }

  public abstract void setPresenter(@Nullable RatingDialog presenter);
}
