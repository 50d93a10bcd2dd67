/*
 * Abstract base holding the root ConstraintLayout, a title TextView and six child bindings.
 * MainLayoutBinding passes its fR, fg, jY and nN calls on to these children. It passes 6 up to
 * kg_2, the same count as the local field ids 0 to 5 that MainLayoutBinding.hv handles.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

public abstract class MainBindingBase extends kg_2 {
   public final ArtworkImageBinding artworkContent;
   public final CaptionBinding6 captionContent;
   public final FrameBinding frameContent;
   public final IconImageBinding3 iconContent;
   public final ListContentBase listContent;
   public final PhotoImageBinding photoContent;
   public final ConstraintLayout rootLayout;
   public final TextView titleText;

   public MainBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, ListContentBase listContent, PhotoImageBinding photoContent, IconImageBinding3 iconContent, ArtworkImageBinding artworkContent, CaptionBinding6 captionContent, TextView titleText, FrameBinding frameContent) {
      super(root, 6, bindingComponent);
      this.rootLayout = rootLayout;
      this.listContent = listContent;
      this.photoContent = photoContent;
      this.iconContent = iconContent;
      this.artworkContent = artworkContent;
      this.captionContent = captionContent;
      this.titleText = titleText;
      this.frameContent = frameContent;
   }
}
