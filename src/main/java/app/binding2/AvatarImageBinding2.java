/*
 * Abstract kg_2 subtype that keeps one AppCompatImageView and passes 0 as kg_2's localFieldCount.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.kg_2;

public abstract class AvatarImageBinding2 extends kg_2 {

    public final AppCompatImageView imageView;

    /**
     * obj comes first here but goes last to super.
     */
    public AvatarImageBinding2(Object obj, View view, AppCompatImageView appCompatImageView) {
        super(view, 0, obj);
        this.imageView = appCompatImageView;
    }
}
