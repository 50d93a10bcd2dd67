/*
 * Abstract binding base that holds one DtTextView supplied by its subclass and declares no
 * observed local fields to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public abstract class DtTextAbstractBinding extends ViewDataBinding {

  public final DtTextView richTextView;

  public DtTextAbstractBinding(final Object bindingComponent, final View root,
      final DtTextView richTextView) {
    super(root, 0, bindingComponent);
    this.richTextView = richTextView;
  }
}
