/*
 * Abstract holder for a mask-layer layout that keeps six views given at construction and a mutable
 * PKPlayMaskingLayerView, which subclasses fill through setPlayMaskView.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.live.view.PKPlayMaskingLayerView;

public abstract class PlayMaskBaseBinding extends androidx.databinding.kg_2 {
  public PKPlayMaskingLayerView playMaskView;
  public final ImageView maskImage;
  public final View maskDivider;
  public final TextView maskTitle;
  public final ImageView maskIcon;
  public final ConstraintLayout maskLayout;
  public final TextView maskSubtitle;

  public PlayMaskBaseBinding(Object bindingComponent, View root, ImageView maskImage, View maskDivider, TextView maskTitle, ImageView maskIcon, ConstraintLayout maskLayout, TextView maskSubtitle) {
      super(root, 3, bindingComponent);
        this.maskImage = maskImage;
        this.maskDivider = maskDivider;
        this.maskTitle = maskTitle;
        this.maskIcon = maskIcon;
        this.maskLayout = maskLayout;
        this.maskSubtitle = maskSubtitle;
  }

  /**
   * playMaskView is the only field that is not final; it is set after construction through this
   * method.
   */
  public abstract void setPlayMaskView(PKPlayMaskingLayerView playMaskView);
}
