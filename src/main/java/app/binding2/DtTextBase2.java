/*
 * Abstract binding base with one DtTextView field, set from the constructor, and no observable
 * local fields declared upward.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public abstract class DtTextBase2 extends ViewDataBinding {

  public final DtTextView richTextView;

  public DtTextBase2(final Object bindingComponent, final View root,
      final DtTextView richTextView) {
    super(root, 0, bindingComponent);
    this.richTextView = richTextView;
  }
}
