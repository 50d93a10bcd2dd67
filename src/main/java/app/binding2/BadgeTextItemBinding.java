/*
 * Concrete one-TextView binding whose mDirtyFlags is dirty after construction, cleared by fg and
 * reported by fR, while hv always returns false.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class BadgeTextItemBinding extends AbstractCaptionBinding {
   public long mDirtyFlags;

   public BadgeTextItemBinding(View root, eI component) {
      // Element 0 of the kg_2.kg array must be a TextView, or the cast throws ClassCastException
      // before the superclass stores it.
      super(component, root, (TextView)kg_2.kg(component, root, 1, null, null)[0]);
      this.mDirtyFlags = -1L;
      this.captionView.setTag(null);
      root.setTag(R.id.fxh, this);
      // jY replaces the -1 set above with 1, so fR returns true until fg is called.
      this.jY();
   }

   @Override
   public final boolean fR() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void fg() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hv(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final void jY() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.pw();
   }

   @Override
   public final boolean m3(int variableId, Object variable) {
      return true;
   }
}
