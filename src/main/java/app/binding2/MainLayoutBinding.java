/*
 * Binds a screen made of six included child bindings and a title TextView. A static block
 * registers six included layouts with their tags and one extra view id. Each instance keeps
 * dirtyFlags with one bit for each observed local field (ids 0 to 5 map to 1, 2, 4, 8, 16, 32),
 * plus bit 64, which jY writes. fR, fg, jY and nN act on this binding and then on all six
 * children, so fR is true if this binding or any child reports true.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.strings.StringTable;

public final class MainLayoutBinding extends MainBindingBase {
   /**
    * Built with 8 and filled in the static block, where u gets child indices 1 to 6 that pair by
    * position with the six layout ids and the six tags.
    */
   public static final kg_2.cD includedLayouts = new kg_2.cD(8);
   public static final SparseIntArray viewIds;
   /**
    * Example: after jY (64), hv(3, 0, x) ORs in 8, giving 72; fg later resets it to 0.
    */
   public long dirtyFlags;

   static {
      // Six tags decoded through StringTable.ReviewConfig, in the same order as the indices and
      // layout ids passed to u below.
      String[] layoutTags = {
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcksphircikkc56698<45<7"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcksphircikkc7=4995;6:"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcksphircikkc7<;69444:"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcksphircikkc59886789;"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcksphircikkc597;5:76;;"),
         StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcksphircikkc54:77=5;55")};
      includedLayouts.u(0, new int[]{1, 2, 3, 4, 5, 6}, new int[]{R.layout.owe, R.layout.owf, R.layout.owi, R.layout.owh, R.layout.owb, R.layout.owd}, layoutTags);
      viewIds = new SparseIntArray();
      viewIds.put(R.id.iu_, 7);
   }

   public MainLayoutBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ListContentBase listContent, PhotoImageBinding photoContent, IconImageBinding3 iconContent, ArtworkImageBinding artworkContent, CaptionBinding6 captionContent, TextView titleText, FrameBinding frameContent) {
      super(bindingComponent, root, rootLayout, listContent, photoContent, iconContent, artworkContent, captionContent, titleText, frameContent);
   }

   @Override
   public final boolean fR() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }
      // Children are checked only when this binding's own flags are 0. The first child that
      // returns true ends the scan, in the order icon, frame, photo, caption, list, artwork.
      if (this.iconContent.fR()) {
         return true;
      }
      if (this.frameContent.fR()) {
         return true;
      }
      if (this.photoContent.fR()) {
         return true;
      }
      if (this.captionContent.fR()) {
         return true;
      }
      if (this.listContent.fR()) {
         return true;
      }
      if (this.artworkContent.fR()) {
         return true;
      }
      return false;
   }

   @Override
   public final void fg() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
      // Own flags are cleared first, then al is called on each child in the same order fR checks
      // them.
      this.iconContent.al();
      this.frameContent.al();
      this.photoContent.al();
      this.captionContent.al();
      this.listContent.al();
      this.artworkContent.al();
   }

   @Override
   public final boolean hv(int localFieldId, int fieldId, Object observable) {
      // Ids 0 to 4 go to the per-child handlers below; id 5 is handled inline with bit 32. Only
      // fieldId 0 sets a bit, and any other id or field returns false.
      switch (localFieldId) {
      case 0:
         return this.onIconChanged(fieldId);
      case 1:
         return this.onFrameChanged(fieldId);
      case 2:
         return this.onListChanged(fieldId);
      case 3:
         return this.onArtworkChanged(fieldId);
      case 4:
         return this.onPhotoChanged(fieldId);
      case 5:
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 32L;
            }
            return true;
         }
         return false;
      default:
         return false;
      }
   }

   @Override
   public final void jY() {
      synchronized (this) {
         // Assigns rather than ORs, so bits set earlier through hv are replaced by 64 before each
         // child's jY runs; pw is called last.
         this.dirtyFlags = 64L;
      }
      this.iconContent.jY();
      this.frameContent.jY();
      this.photoContent.jY();
      this.captionContent.jY();
      this.listContent.jY();
      this.artworkContent.jY();
      this.pw();
   }

   @Override
   public final boolean m3(int variableId, Object value) {
      return true;
   }

   @Override
   public final void nN(LifecycleOwner owner) {
      // Calls super first, then gives the same owner to each of the six children.
      super.nN(owner);
      this.iconContent.nN(owner);
      this.frameContent.nN(owner);
      this.photoContent.nN(owner);
      this.captionContent.nN(owner);
      this.listContent.nN(owner);
      this.artworkContent.nN(owner);
   }

   /**
    * All five handlers share one pattern: fieldId 0 ORs one bit under the lock and returns true,
    * and any other id leaves the flags alone and returns false. Artwork uses bit 8.
    */
   public final boolean onArtworkChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }
         return true;
      }
      return false;
   }

   public final boolean onFrameChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      }
      return false;
   }

   public final boolean onIconChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   public final boolean onListChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      }
      return false;
   }

   public final boolean onPhotoChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16L;
         }
         return true;
      }
      return false;
   }
}
