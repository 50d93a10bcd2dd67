package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * Abstract base that forwards its three arguments to super unchanged.
 */
public abstract class ImageOnlyBindingBase extends kg_2 {
  public ImageOnlyBindingBase(View view, int i, Object obj) {
    super(view, i, obj);
  }
}
