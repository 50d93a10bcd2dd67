/*
 * Abstract binding for a control panel that holds five included sub-bindings alongside a header
 * image, a root LinearLayout and a title view. The constructor also lifts four DtTextViews out of
 * the included bindings into fields of their own, so callers reach them without going through each
 * sub-binding. The subclass supplies every piece already cast.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public abstract class ControlPanelBinding extends androidx.databinding.kg_2 {
    public ControlPanelBinding(final Object bindingComponent, final View root, final BaseBinding2 panelBinding, final ImageView headerImage, final LinearLayout rootLayout, final LinearTextBinding headerBinding, final DtTextBindingBase footerBinding, final DtTextLabelBase bodyBinding, final DtTextLayoutBinding bottomBinding, final DtTextView titleView) {
        // The 5 passed here matches the five local field ids, 0 to 4, that
        // ControlPanelBindingImpl.hv handles.
        super(root, 5, bindingComponent);
        this.panelBinding = panelBinding;
        this.headerImage = headerImage;
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.bodyBinding = bodyBinding;
        this.bottomBinding = bottomBinding;
        this.titleView = titleView;
        LinearLayout headerLayout = headerBinding.layout;
        // These reads go through the included bindings, so headerBinding, footerBinding,
        // bodyBinding and bottomBinding must be non-null when this constructor runs; subtitleView
        // sits two levels down, inside headerBinding's textViewBinding.
        this.subtitleView = headerBinding.textViewBinding.textView;
        this.captionView = footerBinding.text;
        this.footerTextView = bodyBinding.text;
        this.hintView = bottomBinding.textView;
    }
    public final DtTextLabelBase bodyBinding;
    public final DtTextLayoutBinding bottomBinding;
    public final DtTextBindingBase footerBinding;
    public final BaseBinding2 panelBinding;
    public final LinearTextBinding headerBinding;
    public final ImageView headerImage;
    public final LinearLayout rootLayout;
    public final DtTextView titleView;
    public final DtTextView subtitleView;
    public final DtTextView captionView;
    public final DtTextView footerTextView;
    public final DtTextView hintView;

    public static final int sDefaultId = 0x0;
}
