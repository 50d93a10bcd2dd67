package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

/**
 * The binding of the header layout that ProfilePageBinding, GiftPanelBaseBinding,
 * ItemHeaderBinding5 and ItemContainerBinding include. The including binding holds it in a slot,
 * makes it contained and hands rebinds, pending checks and the lifecycle owner on to it; it reads
 * animView from it.
 */
public abstract class HeaderIncludeBinding extends kg_2 {
    public final AnimEffectView animView;

    public HeaderIncludeBinding(Object bindingComponent, View root, int localFieldCount,
            AnimEffectView animView) {
        super(root, localFieldCount, bindingComponent);
        this.animView = animView;
    }
}
