/*
 * Drives an auto-scrolling image banner inside a lifecycle-bound view helper. bindView must run
 * first: it creates the adapter, looks up the container and banner views, styles the indicator and
 * registers a lifecycle observer. bindBanners then feeds data and toggles visibility, and
 * onDetachView unregisters the observer. Tracking fires when data is bound and on each page
 * selection while the banner is visible, tagged with the source field.
 */
package app.bonus2;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.EventTrackerKt;
import app.account.ExtractorLogHelper;
import app.activity.DensityUtils;
import logging.Logger;
import app.feed.CmsBannerAdapter;
import app.guide.ChatTextStyler;
import app.dispatch3.ListenerAdapter;
import app.strings.ReviewConfig;
import app.ui5.LifecycleViewHelper;
import app.ui6.ViewUtils;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.CmsBannerInfo;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public final class BannerHolder extends LifecycleViewHelper {
    public CmsBannerAdapter bannerAdapter;
    public ConstraintLayout bannerContainer;
    public Banner banner;
    /**
     * Kept so onDetachView can remove the exact observer instance that bindView added; it stays
     * null until bindView runs.
     */
    public androidx.lifecycle.cD lifecycleObserver2;
    /**
     * Caller-set tag attached to log lines and tracking events; null is allowed and is replaced
     * before tracking.
     */
    public String source;

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onDetachView() {
        // Any Throwable from the removal is swallowed, so detaching cannot throw.
        try {
            androidx.lifecycle.cD observer = this.lifecycleObserver2;
            if (observer != null) {
                this.owner.getLifecycle().removeObserver(observer);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Relies on bindView having set bannerAdapter and banner; if called before that, the field
     * accesses throw NullPointerException.
     */
    public final void bindBanners(List<CmsBannerInfo> list) {
        // On null or empty input only the container is hidden when it exists, otherwise the banner
        // itself. The adapter's list is cleared directly and the adapter notified, but
        // banner.setDatas is not called.
        if (list == null || list.isEmpty()) {
            ConstraintLayout constraintLayout = this.bannerContainer;
            if (constraintLayout != null) {
                ViewUtils.setGone(constraintLayout);
            } else {
                ViewUtils.setGone(this.banner);
            }
            this.bannerAdapter.banners.clear();
            this.bannerAdapter.notifyDataSetChanged();
            return;
        }
        ExtractorLogHelper.appendAndDebug(new StringBuilder().append(ReviewConfig.decodeString("vijviwl ferriv>")), this.source, Logger.INSTANCE, ReviewConfig.decodeString("FerrivGsrxvsppiv"));
        ConstraintLayout constraintLayout2 = this.bannerContainer;
        if (constraintLayout2 != null) {
            ViewUtils.setVisible(constraintLayout2);
        } else {
            ViewUtils.setVisible(this.banner);
        }
        // The banner is made visible even when the container was the view shown, so a banner
        // hidden by the no-container branch is revealed either way.
        ViewUtils.setVisible(this.banner);
        this.banner.setDatas(list);
        // Stays null when RZ returns null; String.valueOf on a null Object yields the text "null",
        // and that is what gets tracked.
        Object bannerId = null;
        CmsBannerInfo firstBanner = qs9.ue.RZ(list);
        if (firstBanner != null) {
            bannerId = firstBanner.getBannerId();
        }
        EventTrackerKt.trackEvent(ReviewConfig.decodeString("wls{"), this.source == null ? ReviewConfig.decodeString("") : this.source, ReviewConfig.decodeString(""), ReviewConfig.decodeString(""), String.valueOf(bannerId));
    }

    @Override
    public final void bindView(View view) {
        ArrayList<CmsBannerInfo> banners = new ArrayList<>();
        this.bannerAdapter = new CmsBannerAdapter(banners);
        this.bannerAdapter.banners = banners;
        this.bannerContainer = (ConstraintLayout) view.findViewById(R.id.o9s);
        this.banner = (Banner) view.findViewById(R.id.ftr);
        Banner adapter = this.banner.addBannerLifecycleObserver(this.owner).setAdapter(this.bannerAdapter);
        Context context = this.context;
        // Selected dots use -1, the ARGB int 0xFFFFFFFF (opaque white). Dot spacing and width are
        // both 4 dp converted to pixels, and the next call rounds the corners by 12 dp.
        Banner indicatorWidth = adapter.setIndicator(new CircleIndicator(context != null ? context : null)).setIndicatorSelectedColor(-1).setIndicatorNormalColor(ChatTextStyler.getColorById(R.color.cqo)).setIndicatorSpace(DensityUtils.dpToPx(this.context, 4.0f)).setIndicatorWidth(DensityUtils.dpToPx(this.context, 4.0f), DensityUtils.dpToPx(this.context, 4.0f));
        Context context2 = this.context;
        indicatorWidth.setBannerRound(DensityUtils.dpToPx(context2 != null ? context2 : null, 12.0f));
        // Only kJ and pw act: kJ calls banner.stop and pw calls banner.start, and the remaining
        // callbacks are empty.
        androidx.lifecycle.cD c = new androidx.lifecycle.cD() {
            @Override
            public final void kJ(androidx.lifecycle.LifecycleOwner owner) {
                BannerHolder.this.banner.stop();
            }

            @Override
            public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
            }

            @Override
            public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
            }

            @Override
            public final void al(androidx.lifecycle.LifecycleOwner owner) {
            }

            @Override
            public final void pw(androidx.lifecycle.LifecycleOwner owner) {
                BannerHolder.this.banner.start();
            }

            @Override
            public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
            }
        };
        this.lifecycleObserver2 = c;
        this.owner.getLifecycle().addObserver(c);
        this.bannerAdapter.setOnBannerListener(new ListenerAdapter(this, 2));
        this.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int i) {
            }

            @Override
            public final void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public final void onPageSelected(int i) {
                String str;
                BannerHolder bannerHolder = BannerHolder.this;
                CmsBannerInfo cmsBannerInfo = (CmsBannerInfo) bannerHolder.bannerAdapter.getData(i);
                Banner currentBanner = bannerHolder.banner;
                // A page change counts only when isBannerVisible reports the banner visible, so
                // page changes while it is hidden are neither logged nor tracked.
                if (ViewUtils.isBannerVisible(currentBanner)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(ReviewConfig.decodeString("ferriv wls{ vitsvx111ferrivJvsq>")).append(bannerHolder.source);
                    sb.append(ReviewConfig.decodeString(" tswmxmsr>")).append(i);
                    Logger.INSTANCE.debug(ReviewConfig.decodeString("FerrivGsrxvsppiv"), sb.toString());
                    if (bannerHolder.source == null) {
                        str = ReviewConfig.decodeString("");
                    } else {
                        str = bannerHolder.source;
                    }
                    EventTrackerKt.trackEvent(ReviewConfig.decodeString("wls{"), str, ReviewConfig.decodeString(""), ReviewConfig.decodeString(""), String.valueOf(cmsBannerInfo.getBannerId()));
                }
            }
        });
    }

    public BannerHolder(View view, androidx.lifecycle.LifecycleOwner owner, boolean z) {
        super(view, owner, z);
    }
}
