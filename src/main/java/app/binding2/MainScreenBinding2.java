/*
 * Abstract base for a screen binding built from an app bar, a bottom bar and five included
 * layouts, several of which nest further includes. The constructor stores the top-level parts,
 * then walks down the include chains once and copies many inner views into final fields, so
 * callers reach them without following the chains. The dataHolder field and the abstract
 * setViewState carry LiveRoomActivity state; this class neither sets nor reads dataHolder.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.live.room.ui.LiveRoomActivity;

import com.syradex.lite.vibe.app.lib_commons.widget.BgToolView;

public abstract class MainScreenBinding2 extends ViewDataBinding
{
    static { kFirstIndex = 0; }
    public MainScreenBinding2(Object bindingComponent, View root
            , com.google.android.material.appbar.AppBarLayout appBar, BasePlayerBinding contentLayout
            , TabBarBinding headerLayout, ActionBarBinding footerLayout, android.widget.LinearLayout bottomBar
            , AbstractTitleBinding2 pageLayout, AbstractPagerBinding pageContent)
    {
        super(root, 5, bindingComponent);

        // The parts are stored before the view lookups below, which read back through these fields
        // rather than the parameters.
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.bottomBar = bottomBar;
        this.pageLayout = pageLayout;
        this.pageContent = pageContent;

// Initialize views
        rootLayout = this.contentLayout.container;
        // Every link on these chains must be non-null at construction, including
        // contentLayout.headerBinding, imageCardBinding and playerBinding with its imageSlot and
        // menu. A null anywhere throws NullPointerException before the object exists.
        avatarImage = this.contentLayout.headerBinding.image;
        backgroundImage = this.contentLayout.imageView;
        iconImage = this.contentLayout.leftView;
        badgeImage = this.contentLayout.imageCardBinding.image;
        closeImage = this.contentLayout.rightView;
        svgaImage = this.contentLayout.svgaAnim;
        actionBarLayout = this.contentLayout.contentView;
        searchIcon = this.contentLayout.playerBinding.imageSlot.image;
        giftSvga = this.contentLayout.playerBinding.svgaView;
        titleText = this.contentLayout.playerBinding.menu.title;
        tipLayout = this.contentLayout.playerBinding.container;
        // The header tree is reached through two paths: headerLayout.appBar for the tool view, and
        // headerLayout.contentBinding for the banner, album and animation views.
        toolView = this.headerLayout.appBar.bgTool;
        // Held in a local to shorten the many reads that follow. Its header, slider, search and
        // imageBar bindings must all be present.
        HomeContentBinding homeContent = this.headerLayout.contentBinding;
        bannerView = homeContent.banner;
        albumIndicator = homeContent.header.indicator;
        playerLayout = homeContent.rootLayout;
        tagsLayout = homeContent.tagLayout;
        mainContainer = homeContent.logoView;
        vipSvga = homeContent.slider.svga;
        loadingAnimation = homeContent.lottieView;
        emptyAnimation = homeContent.search.searchView;
        // The image bar gives two icons and three texts, each text one level further down in its
        // own nested title, nav or label binding.
        ImageBarBinding imageBar = homeContent.imageBar;
        backIcon = imageBar.leftImage;
        moreIcon = imageBar.rightImage;
        nameText = imageBar.title.text;
        artistText = imageBar.nav.navText;
        timeText = imageBar.label.label;
        descText = homeContent.titleView;
        countText = homeContent.subtitleView;
        statusText = homeContent.captionView;
        // The tab content card gives two icons, a layout and a footer text, so its contentBinding
        // and footerBinding must be non-null.
        AbstractCardBinding cardBinding = this.headerLayout.tabContent;
        playIcon = cardBinding.iconView;
        pauseIcon = cardBinding.contentBinding.image;
        controlLayout = cardBinding.rootLayout;
        nextText = cardBinding.footerBinding.text;
        toolbar = this.headerLayout.toolbar;
        tabs = this.headerLayout.tabLayout;
        // The footer and page parts give one view each, and pageContent gives the ViewPager2.
        shareIcon = this.footerLayout.shareIcon;
        hintText = this.pageLayout.titleView;
        viewPager = this.pageContent.pager;
    }

// Data bindings
    public LiveRoomActivity dataHolder;
    /**
     * Left to the concrete subclass; this base only declares the entry point for LiveRoomActivity
     * state.
     */
    public abstract void setViewState(LiveRoomActivity state);
    /**
     * These final fields hold the constructor arguments of the same names.
     */
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final BasePlayerBinding contentLayout;
    public final TabBarBinding headerLayout;
    public final ActionBarBinding footerLayout;
    public final android.widget.LinearLayout bottomBar;
    public final AbstractTitleBinding2 pageLayout;
    public final AbstractPagerBinding pageContent;

// Views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView backgroundImage;
    public final android.widget.ImageView iconImage;
    public final android.widget.ImageView badgeImage;
    public final android.widget.ImageView closeImage;
    public final com.opensource.svgaplayer.SVGAImageView svgaImage;
    public final android.widget.LinearLayout actionBarLayout;
    public final android.widget.ImageView searchIcon;
    public final com.opensource.svgaplayer.SVGAImageView giftSvga;
    public final android.widget.TextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout tipLayout;
    public final BgToolView toolView;
    public final com.youth.banner.Banner bannerView;
    public final com.syradex.lite.vibe.app.internal.widget.AlbumIndicatorView albumIndicator;
    public final androidx.constraintlayout.widget.ConstraintLayout playerLayout;
    public final com.google.android.flexbox.FlexboxLayout tagsLayout;
    public final android.widget.ImageView mainContainer;
    public final com.opensource.svgaplayer.SVGAImageView vipSvga;
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    public final com.airbnb.lottie.LottieAnimationView emptyAnimation;
    public final android.widget.ImageView backIcon;
    public final android.widget.ImageView moreIcon;
    public final android.widget.TextView nameText;
    public final android.widget.TextView artistText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView descText;
    public final android.widget.TextView countText;
    public final android.widget.TextView statusText;
    public final android.widget.ImageView playIcon;
    public final android.widget.ImageView pauseIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout controlLayout;
    public final android.widget.TextView nextText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.google.android.material.tabs.TabLayout tabs;
    public final android.widget.ImageView shareIcon;
    public final android.widget.TextView hintText;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public static final int kFirstIndex;
}
