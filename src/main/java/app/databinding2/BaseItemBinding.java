/*
 * Abstract holder for an item layout's views, its two nested label bindings and the bound
 * TaskItem2. Subclasses pass in the views they resolved and assign item themselves.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.live.model2.TaskItem2;

public abstract class BaseItemBinding extends androidx.databinding.kg_2 {
  public final BaseImageLabelBinding header;
  public final BaseTextLabelBinding footer;
  public final ConstraintLayout container;
  public final TextView title;
  public final TextView subtitle;
  public final TextView caption;
  public TaskItem2 item;

  public BaseItemBinding(Object bindingComponent, View root, BaseImageLabelBinding header,
      TextView title, TextView subtitle,
      BaseTextLabelBinding footer, ConstraintLayout container) {
    super(root, 2, bindingComponent);
    this.header = header;
    this.footer = footer;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    // Both nested bindings are dereferenced here and on the next line, so header and footer must
    // not be null.
    ImageView image = header.imageView;
    this.caption = footer.textView;
  }
}
