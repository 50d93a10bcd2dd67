/*
 * Concrete SubtitleBinding7 built from an inflated root: the single bound TextView goes to the
 * superclass, the inherited labelView has its tag cleared, the binding is stored on the root under
 * R.id.fxh, and jY requests the first pass.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class TitleTextBinding5 extends SubtitleBinding7 {
    public long dirtyFlags;

    @Override
    public final boolean m3(int variableId, Object value) {
                      return true;
    }

    @Override
    public final boolean fR() {
                synchronized(this) {
                        if (this.dirtyFlags != 0L) {
                                              return true;
                        }
                }

                return false;
    }

    @Override
    public final void jY() {
                synchronized(this) {
                        this.dirtyFlags = 1L;
                }

                this.pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object sender) {
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public TitleTextBinding5(View root, eI bindingComponent) {
       // kg is called inside the super argument because super must come first; slot 0 must be a
       // TextView or the cast throws ClassCastException.
       super(bindingComponent, root, (TextView)kg_2.kg(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.labelView.setTag((Object)null);
        root.setTag(R.id.fxh, this);
        // Runs after the root tag is set and replaces the -1 with 1 before pw.
        jY();
    }


}
