/*
 * Abstract binding for a layout with one captionView TextView, fed a MatchCardFragment through
 * setSummary by its subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.live.ui2.MatchCardFragment;

public abstract class AbstractCaptionBinding2 extends kg_2 {

    public final TextView captionView;

    public AbstractCaptionBinding2(Object _bindingComponent, View _root,
                                   TextView captionView) {
        // Passes 0 as the local field count, so this base registers no observable slots of its
        // own.
        super(_root, 0, _bindingComponent);
        this.captionView = captionView;
    }

    public abstract void setSummary(MatchCardFragment summary);
}
