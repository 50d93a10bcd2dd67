/*
 * Holds the views and included-layout bindings of one card layout, and at construction pulls the
 * frame, subtitle and footer text views out of the body, content and footer bindings; the static
 * bind casts an inflated pb3 root to this type.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBinding5 extends ViewDataBinding {
    public final FrameBinding2 bodyBinding;
    public final BaseItemBinding2 headerBinding;
    public final FrameLayout frameContainer;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView subtitleView, titleText;
    public final SubtitleBinding8 contentBinding;
    public final TitleBinding7 footerBinding;
    public static final int rootIndex = 0;
    /**
     * Reads through bodyBinding, contentBinding and footerBinding right after storing them, so
     * those three must be non-null or construction throws NullPointerException; headerBinding is
     * only stored.
     */
    public CardBinding5(Object component, View view, BaseItemBinding2 headerBinding, FrameBinding2 bodyBinding, ImageView iconLeft, ImageView iconRight, SubtitleBinding8 contentBinding, TextView titleText, TitleBinding7 footerBinding) {
        super(view, 4, component);
        this.headerBinding = headerBinding;
        this.bodyBinding = bodyBinding;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.contentBinding = contentBinding;
        this.titleText = titleText;
        this.footerBinding = footerBinding;
        this.frameContainer = this.bodyBinding.frameLayout;
        this.subtitleView = this.contentBinding.textView;
        TextView footerText = this.footerBinding.textView;
    }

    /** Binds an inflated root of this binding's layout (pb3, AvatarFragment's). */
    public static CardBinding5 bind(View view) {
        // The cast throws ClassCastException if the returned binding is not a CardBinding5.
        return (CardBinding5) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pb3, null);
    }
}
