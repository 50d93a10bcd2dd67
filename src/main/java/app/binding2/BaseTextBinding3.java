/*
 * Abstract base that keeps one DtTextView for subclasses and builds kg_2 with a fixed local field
 * count of 0, so it observes no nested fields.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public abstract class BaseTextBinding3 extends androidx.databinding.kg_2 {

  public final DtTextView textView;

  public BaseTextBinding3(Object _bindingComponent, View _root, DtTextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }
}
