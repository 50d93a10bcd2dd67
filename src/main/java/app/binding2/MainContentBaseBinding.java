/*
 * Abstract base binding for the match wall screen. It keeps the layout's direct views and included
 * bindings as final fields, and copies several views out of those included bindings for shorter
 * access. The MatchWallFragment variable lives in page, which this class never writes itself and
 * leaves to a subclass through setPage.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;
import app.live.ui2.MatchWallFragment;

public abstract class MainContentBaseBinding extends androidx.databinding.kg_2 {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout layout;
    public final HomeHeaderBinding toolbar;
    public final HeaderBinding6 header;
    public final FooterBinding5 footer;
    public final RecyclerView list;
    public final BannerBinding3 banner;
    public final EmptyStateBinding emptyState;
    public final ErrorStateBinding errorState;
    public final TextView title;
    public final ViewPager2 pager;
    public final ProgressBar progress;
    public final ProgressBar loading;
    public final SVGAImageView animation;
    /**
     * subtitle and caption are both assigned header.textView in the constructor, so they refer to
     * the same view.
     */
    public final TextView subtitle;
    public final TextView caption;
    public final SVGAImageView badgeAnimation;
    public final TextView actionText;
    public MatchWallFragment page;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * toolbar, header, banner, emptyState and errorState are all dereferenced while the fields are
     * filled, so none may be null; the value 7 is passed unchanged to the kg_2 constructor.
     */
    public MainContentBaseBinding(Object bindingComponent, View rootView, ConstraintLayout layout, HomeHeaderBinding toolbar, HeaderBinding6 header, FooterBinding5 footer, RecyclerView list, BannerBinding3 banner, EmptyStateBinding emptyState, ErrorStateBinding errorState, TextView title, ViewPager2 pager) {
        super(rootView, 7, bindingComponent);
        this.layout = layout;
        this.toolbar = toolbar;
        this.header = header;
        this.footer = footer;
        this.list = list;
        this.banner = banner;
        this.emptyState = emptyState;
        this.errorState = errorState;
        this.title = title;
        this.pager = pager;
        ConstraintLayout headerRootLayout = toolbar.constraintLayout;
        this.progress = toolbar.cardContentBinding.progress;
        this.loading = toolbar.progressBar;
        ConstraintLayout titleLayout = header.layoutRoot;
        this.animation = header.detailBinding.animationView;
        this.subtitle = header.textView;
        this.caption = header.textView;
        this.badgeAnimation = banner.svgaView;
        TextView lVivexclusiveNameHolder = emptyState.emptyText;
        this.actionText = errorState.labelView;
    }

    /**
     * Declared for subclasses; nothing in this class assigns page.
     */
    public abstract void setPage(MatchWallFragment page);
}
