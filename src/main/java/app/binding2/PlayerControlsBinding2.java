/*
 * Abstract base holding the views and includes of a controls layout bound to one GiftPanelDialog
 * item, which the subclass writes into the public item field through setItem. Only playback,
 * progress, volume, the two ImageViews and rootLayout are passed in. containerView and labelView
 * are read out of the playback and volume includes.
 */
package app.binding2;

import android.view.View;

abstract public class PlayerControlsBinding2 extends androidx.databinding.kg_2 {

    public final app.binding2.ItemFrameBinding playbackBinding;

    public final android.widget.ImageView previousButton;

    public final android.widget.ImageView nextButton;

    public final app.binding2.ItemTextBinding progressBinding;

    public final app.binding2.HeaderBinding6 volumeBinding;

    public final android.widget.FrameLayout containerView;

    public final android.widget.TextView labelView;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public app.blockdialog.GiftPanelDialog item;

    public PlayerControlsBinding2(Object bindingComponent, View view, app.binding2.ItemFrameBinding playback, android.widget.ImageView previous, android.widget.ImageView next, app.binding2.ItemTextBinding progress, app.binding2.HeaderBinding6 volume, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // playback, progress and volume are all dereferenced below, so each must be non-null. The
        // 3 matches the three localFieldId cases that PlaylistBinding.hv handles.
        super(view, 3, bindingComponent);
        this.playbackBinding = playback;
        this.previousButton = previous;
        this.nextButton = next;
        this.progressBinding = progress;
        this.volumeBinding = volume;
        this.rootLayout = rootLayout;
        this.containerView = playback.frameLayout;
        android.widget.TextView progressText = progress.textView;
        this.labelView = volume.textView;
    }

    public abstract void setItem(app.blockdialog.GiftPanelDialog item);

    /** Inflates this binding's layout into parent and binds it. */
    public static PlayerControlsBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // The unchecked cast requires R.layout.gift_panel_dialog to yield a PlayerControlsBinding2
        // subtype.
        return (PlayerControlsBinding2) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.gift_panel_dialog, parent, attachToParent, null);
    }
}
