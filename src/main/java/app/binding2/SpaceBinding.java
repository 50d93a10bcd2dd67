/*
 * Abstract base that keeps one Space in the final spacer field, passing the view and obj to kg_2
 * with an int of 0.
 */
package app.binding2;

import android.view.View;
import android.widget.Space;

import androidx.databinding.kg_2;

public abstract class SpaceBinding extends kg_2 {

  public final Space spacer;

  public SpaceBinding(Object obj, View view, Space space) {
    super(view, 0, obj);
    this.spacer = space;
  }
}
