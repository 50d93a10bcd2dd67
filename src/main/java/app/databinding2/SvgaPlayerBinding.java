/*
 * Declares the abstract base for the SVGA player binding. It keeps the cover, the title, the two
 * included bindings, and the actions binding's text view as subtitle.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaPlayerBinding extends androidx.databinding.kg_2 {

  public static final int DEFAULT_VALUE;

  public final ImageView cover;

  public final SvgaHolder svga;

  public final ActionPanel actions;

  public final TextView title;

  public final TextView subtitle;

  static {
    DEFAULT_VALUE = 0;
  }

  public SvgaPlayerBinding(Object _bindingComponent, View _root, ImageView cover,
      SvgaHolder svga, ActionPanel actions, TextView title) {
    super(_root, 2, _bindingComponent);
    this.cover = cover;
    this.svga = svga;
    this.actions = actions;
    this.title = title;
    // Both svga and actions are dereferenced here, so neither may be null.
    SVGAImageView svgaView = svga.svgaImage;
    this.subtitle = actions.actionText;
  }

}
