/*
 * Abstract base that keeps one DtTextView in the final text field and passes the view and obj to
 * kg_2 with an int of 0.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public abstract class DtTextBindingBase extends kg_2 {

  public final DtTextView text;

  public DtTextBindingBase(Object obj, View view, DtTextView dtTextView) {
    super(view, 0, obj);
    this.text = dtTextView;
  }
}
