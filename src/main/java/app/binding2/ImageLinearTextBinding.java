/*
 * Abstract base holding an ImageView, a LinearLayout container and a DtTextView title in final
 * fields, passed to kg_2 with an int of 0.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public abstract class ImageLinearTextBinding extends kg_2 {

  public final ImageView image;

  public final LinearLayout container;

  public final DtTextView title;

  public ImageLinearTextBinding(Object obj, View view, ImageView imageView, LinearLayout linearLayout, DtTextView dtTextView) {
    super(view, 0, obj);
    this.image = imageView;
    this.container = linearLayout;
    this.title = dtTextView;
  }
}
