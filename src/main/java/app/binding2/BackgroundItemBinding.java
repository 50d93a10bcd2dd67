/*
 * Builds a BackgroundBaseBinding from an array of root views. nc, called with a count of 12,
 * yields the widget array. The private constructor casts slots 0 to 11 into the base fields,
 * clears each widget's tag, passes the views to sK and then calls jY. With no includes and no
 * variables, the only state is dirtyFlags, which jY sets to 0x1 and fg clears.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.design.component.background.DtBackgroundView;
import com.syradex.lite.vibe.app.design.component.image.RoundImageView;

public final class BackgroundItemBinding extends BackgroundBaseBinding     {

    /**
     * Starts with every bit set; the constructor's own jY call narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public BackgroundItemBinding(
        androidx.databinding.eI bindingComponent
        , View[] views
    ) {
        // The 12 is one past the highest slot the private constructor reads, 11.
        this(bindingComponent, views,
             androidx.databinding.kg_2.nc(bindingComponent, views, 12, null));
    }

    private BackgroundItemBinding(
        androidx.databinding.eI bindingComponent
        , View[] views
        , Object[] includes
    ) {
        // The casts fix the slot layout: for example, slot 10 must be a DtBackgroundView and slot
        // 1 a RoundImageView, or ClassCastException is thrown. An empty views array fails at
        // views[0].
        super(
            bindingComponent, views[0]
            , (DtBackgroundView) includes[10]
            , (View) includes[9]
            , (FrameLayout) includes[11]
            , (ImageView) includes[3]
            , (RoundImageView) includes[1]
            , (ImageView) includes[0]
            , (ImageView) includes[5]
            , (ImageView) includes[8]
            , (ImageView) includes[6]
            , (TextView) includes[2]
            , (TextView) includes[4]
            , (View) includes[7]
        );
        // Each tag clear dereferences its field, so a null slot throws NullPointerException here.
        this.backgroundView.setTag(null);
        this.dividerView.setTag(null);
        this.frameContainer.setTag(null);
        this.primaryImage.setTag(null);
        this.artworkView.setTag(null);
        this.overlayImage.setTag(null);
        this.badgeImage.setTag(null);
        this.iconImage.setTag(null);
        this.actionImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bottomDivider.setTag(null);
        this.sK(views);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            // Only its own flags count, since there is no include to ask.
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(
        int localFieldId
        , int fieldId
        , Object object) {
        // No included or observed objects exist, so every change report is declined.
        return false;
    }

    @Override
    public final boolean m3(int fieldId, Object variable) {
        return true;

    }
}
