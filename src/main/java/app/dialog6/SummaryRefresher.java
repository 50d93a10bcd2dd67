/*
 * Refreshable hook for a ChoiceDialogFragment that only acts in refresh(); the start, stop and
 * pause callbacks are empty. refresh() hides the right icon, the icon and the SVGA view, and shows
 * the left and close icons. It then shows the recycler view when the adapter's items hold entries,
 * or the binding's root view when they are null or empty.
 */
package app.dialog6;

import java.util.Collection;

import app.databinding2.SvgaListBinding;
import app.download7.Refreshable;
import app.ui6.ViewUtils;
import app.vibe.model.VibeLayoutModel;

public final class SummaryRefresher implements Refreshable {
    public final ChoiceDialogFragment host;

    public SummaryRefresher(ChoiceDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void refresh() {
        ChoiceDialogFragment fragment = this.host;
        SvgaListBinding binding = fragment.binding;
        if (binding == null) {
            binding = null;
        }
        ViewUtils.setGone(binding.rightIconView);
        SvgaListBinding binding2 = fragment.binding;
        if (binding2 == null) {
            binding2 = null;
        }
        ViewUtils.setGone(binding2.iconView);
        SvgaListBinding binding3 = fragment.binding;
        if (binding3 == null) {
            binding3 = null;
        }
        ViewUtils.setGone(binding3.svgaView);
        SvgaListBinding binding4 = fragment.binding;
        if (binding4 == null) {
            binding4 = null;
        }
        ViewUtils.setVisible(binding4.leftIconView);
        SvgaListBinding binding5 = fragment.binding;
        if (binding5 == null) {
            binding5 = null;
        }
        ViewUtils.setVisible(binding5.closeIconView);
        // The adapter value is cast to VibeLayoutModel and its items to Collection. A null or
        // empty collection takes the else branch, which shows rootView instead of the list.
        Collection items = (Collection) ((VibeLayoutModel) fragment.adapter.getValue()).items;
        if (items != null && !items.isEmpty()) {
            SvgaListBinding binding6 = fragment.binding;
            ViewUtils.setVisible((binding6 != null ? binding6 : null).recyclerView);
        } else {
            SvgaListBinding binding7 = fragment.binding;
            ViewUtils.setVisible((binding7 != null ? binding7 : null).rootView);
        }
    }
}
