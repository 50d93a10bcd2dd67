/*
 * Abstract base binding for the match card screen. It holds four included bindings plus the
 * layout, two SVGA views and a title, and lifts views out of the included bindings into fields of
 * its own. The card fragment is kept in detail, which a subclass fills through setDetail.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.internal.widget.swipecard.SwipeCardLayout;
import com.opensource.svgaplayer.SVGAImageView;
import app.live.ui2.MatchCardFragment;

public abstract class SwipeCardBinding extends androidx.databinding.kg_2 {

    public static final int DEFAULT_VALUE;
    public final CardHeaderBinding header;
    public final CardBodyBinding body;
    public final CardActionsBinding actions;
    public final ConstraintLayout layout;
    public final SVGAImageView image;
    public final SVGAImageView icon;
    public final TextView title;
    public final CardFooterBinding footer;
    public final SwipeCardLayout swipeCard;
    public final RecyclerView recyclerView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ProgressBar progress;
    public final ProgressBar spinner;
    public final TextView label;
    public MatchCardFragment detail;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * header, body, actions and footer are all dereferenced here, along with nested bindings of
     * body and actions, so none may be null; the value 5 goes unchanged to the kg_2 constructor.
     */
    public SwipeCardBinding(Object bindingComponent, View rootView, CardHeaderBinding header, CardBodyBinding body, CardActionsBinding actions, ConstraintLayout layout, SVGAImageView image, SVGAImageView icon, TextView title, CardFooterBinding footer) {
        super(rootView, 5, bindingComponent);
        this.header = header;
        this.body = body;
        this.actions = actions;
        this.layout = layout;
        this.image = image;
        this.icon = icon;
        this.title = title;
        this.footer = footer;
        // swipeCard, recyclerView, primaryText, secondaryText, progress, spinner and label are
        // references to views owned by the included bindings, not separate views.
        this.swipeCard = header.swipeCardLayout;
        ConstraintLayout layoutRoot = body.constraintLayout;
        this.recyclerView = body.recyclerView;
        TextView tvFollowing = body.listItemBinding.textView;
        this.primaryText = body.headerBinding.textView;
        this.secondaryText = body.footerBinding.textView;
        ConstraintLayout main = actions.constraintLayout;
        this.progress = actions.progressBinding.progress;
        this.spinner = actions.progressBar;
        this.label = footer.detailView;
    }

    /**
     * SwipeCardContentBinding implements this by storing the value in detail and raising a flag
     * bit for the next fg pass.
     */
    public abstract void setDetail(MatchCardFragment detail);
}
