/*
 * Abstract base over one ImageView that adds a public TaskItem2 item field and an abstract setter;
 * ImageLabelBinding's setItem writes the field and its fg reads it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.live.model2.TaskItem2;

public abstract class BaseImageLabelBinding extends androidx.databinding.kg_2 {
    // fields
    public TaskItem2 item;
    public abstract void setItem(TaskItem2 Item);
    // views
    public final ImageView imageView;

    public BaseImageLabelBinding(Object bindingComponent, View root, ImageView imageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageView;
    }
}
