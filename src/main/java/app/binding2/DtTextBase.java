/*
 * Abstract base keeping a single DtTextView passed in by the subclass, with zero local fields
 * handed to the superclass.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public abstract class DtTextBase extends ViewDataBinding {

  public final DtTextView richTextView;

  public DtTextBase(final Object bindingComponent, final View root,
      final DtTextView richTextView) {
    super(root, 0, bindingComponent);
    this.richTextView = richTextView;
  }
}
