/*
 * Adapts a Toolbar to the sc interface. Title, subtitle, logo, icon, navigation icon and custom
 * view are kept in fields and pushed into the toolbar according to the display option bits in aK.
 * The constructor either reads styled attributes to seed those fields and the options, or, without
 * them, derives the options from whether the toolbar already has a navigation icon. hW(int) is the
 * central switch: it touches the toolbar only for bits that changed, and leaves logo choice to
 * sc() and content description to q1(). Most other methods forward straight to the Toolbar.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegateImpl;

import app.anim.AttrIds;
import app.layout.LayoutState;
import app.layout.LayoutStates;
import app.ui2.ChatUiUtils;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;

/**
 * Setters keep each value in its field even while its display bit is off, so turning the bit on
 * later restores the value to the toolbar.
 */
public final class ToolbarWidgetWrapper implements sc {
    // resource id of the fallback navigation content description
    public int nu;
    // logo drawable
    public Drawable eI;
    // title
    public CharSequence hW;
    /**
     * Window callback stored by setWindowCallback.
     */
    public Window.Callback kg;
    // icon drawable
    public Drawable dx;
    // set once the menu has been prepared
    public boolean nc;
    // display option bits
    public int aK;
    // embedded tab container
    public ScrollingTabContainerView fg;
    /**
     * Created lazily on the first menu call and reused afterwards.
     */
    public ActionMenuPresenter hv;
    // navigation icon
    public Drawable cN;
    // custom view
    public View al;
    // wrapped toolbar
    public final Toolbar u;
    // navigation content description
    public CharSequence i5;
    // subtitle
    public CharSequence jY;
    // default navigation icon
    public Drawable pw;
    // whether a title was set explicitly
    public boolean fR;

    public ToolbarWidgetWrapper(Toolbar toolbar, boolean useAttrs) {
        // Starts at 0, so the resource comparison at the end of the constructor always sees a
        // change.
        nu = 0;
        this.u = toolbar;
        hW = toolbar.getTitle();
        jY = toolbar.getSubtitle();
        // A title the toolbar already carries counts as explicitly set, which makes setWindowTitle
        // ignore window titles.
        fR = hW != null;
        cN = toolbar.getNavigationIcon();
        Ff attrs = Ff.dx(toolbar.getContext(), null, AttrIds.attrIdSet01, R.attr.ht);
        pw = attrs.aK(15);
        if (useAttrs) {
            TypedArray styledAttributes = attrs.aK_4;
            CharSequence text = styledAttributes.getText(27);
            if (!TextUtils.isEmpty(text)) {
                fR = true;
                hW = text;
                // aK is still 0 at this point, so the title is only stored here. It reaches the
                // toolbar when hW below turns bit 8 on.
                if ((aK & 8) != 0) {
                    toolbar.setTitle(text);
                    if (fR) {
                        LayoutStates.notifyTitle(toolbar.getRootView(), text);
                    }
                }
            }
            CharSequence text2 = styledAttributes.getText(25);
            if (!TextUtils.isEmpty(text2)) {
                jY = text2;
                if ((aK & 8) != 0) {
                    toolbar.setSubtitle(text2);
                }
            }
            Drawable drawable = attrs.aK(20);
            if (drawable != null) {
                eI = drawable;
                // With aK still 0, sc() clears the logo for now. hW restores it if the styled
                // options include bit 2.
                sc();
            }
            Drawable iconDrawable = attrs.aK(17);
            if (iconDrawable != null) {
                setIcon(iconDrawable);
            }
            if (cN == null) {
                Drawable defaultIcon = pw;
                if (defaultIcon != null) {
                    cN = defaultIcon;
                    // Again aK is 0, so the navigation icon is cleared here. hW puts cN back if
                    // the styled options include bit 4.
                    if ((aK & 4) != 0) {
                        this.u.setNavigationIcon(defaultIcon);
                    } else {
                        toolbar.setNavigationIcon(null);
                    }
                }
            }
            // Because aK is still 0, every bit set in the styled options counts as changed and is
            // pushed to the toolbar.
            hW(styledAttributes.getInt(10, 0));
            int resourceId = styledAttributes.getResourceId(9, 0);
            if (resourceId != 0) {
                // The view is inflated with the toolbar as parent only for layout params and is
                // not attached. It is added only when bit 16 is on.
                View inflate = LayoutInflaters.from(toolbar.getContext()).inflate(resourceId, toolbar, false);
                View view = al;
                if (view != null && (aK & 16) != 0) {
                    toolbar.removeView(view);
                }
                al = inflate;
                if (inflate != null && (aK & 16) != 0) {
                    toolbar.addView(inflate);
                }
                // ORs in bit 16. If the styled options lacked it, hW sees it as changed and adds
                // the view; if they had it, the change is 0 because the view was already added
                // above.
                hW(aK | 16);
            }
            // The height is overridden only for a positive value. The default 0 leaves the
            // toolbar's layout params untouched.
            int dimensionPixelSize = styledAttributes.getLayoutDimension(13, 0);
            if (dimensionPixelSize > 0) {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = dimensionPixelSize;
                toolbar.setLayoutParams(layoutParams);
            }
            // -1 marks an absent inset. If only one inset is given, Math.max turns the other into
            // 0.
            int dimensionPixelOffset = styledAttributes.getDimensionPixelOffset(7, -1);
            int dimensionPixelOffset2 = styledAttributes.getDimensionPixelOffset(3, -1);
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                toolbar.setContentInsetsRelative(Math.max(dimensionPixelOffset, 0), Math.max(dimensionPixelOffset2, 0));
            }
            int resourceId2 = styledAttributes.getResourceId(28, 0);
            if (resourceId2 != 0) {
                toolbar.setTitleTextAppearance(toolbar.getContext(), resourceId2);
            }
            int resourceId3 = styledAttributes.getResourceId(26, 0);
            if (resourceId3 != 0) {
                toolbar.setSubtitleTextAppearance(toolbar.getContext(), resourceId3);
            }
            int resourceId4 = styledAttributes.getResourceId(22, 0);
            if (resourceId4 != 0) {
                toolbar.setPopupTheme(resourceId4);
            }
        } else {
            // Without attributes, the options are 11 (bits 1, 2 and 8). They become 15 when the
            // toolbar already has a navigation icon, which also becomes the default icon pw. aK is
            // assigned directly rather than through hW, so the toolbar keeps its current state.
            int options = 11;
            if (toolbar.getNavigationIcon() != null) {
                options = 15;
                pw = toolbar.getNavigationIcon();
            }
            aK = options;
        }
        attrs.eI();
        if (R.string.m1f != nu) {
            nu = R.string.m1f;
            if (TextUtils.isEmpty(toolbar.getNavigationContentDescription())) {
                int resId = nu;
                // A resource id of 0 yields a null description. q1 then applies it only if bit 4
                // is set.
                i5 = (resId != 0) ? toolbar.getContext().getString(resId) : null;
                q1();
            }
        }
        // Overwrites i5 with whatever the toolbar now reports, so the field matches the toolbar's
        // actual description.
        i5 = toolbar.getNavigationContentDescription();
        toolbar.setNavigationOnClickListener(new It(this));
    }

    @Override
    public final void jY() {
    }

    @Override
    public final void aK(androidx.appcompat.view.menu.MenuBuilder menu, AppCompatDelegateImpl.al_2 menuPresenterCallback) {
        // The callback is reassigned on every call, so the most recent callback wins even when the
        // presenter is reused.
        ActionMenuPresenter actionMenuPresenter = hv;
        Toolbar toolbar = this.u;
        if (actionMenuPresenter == null) {
            hv = new ActionMenuPresenter(toolbar.getContext());
            hv.nN = R.id.fb0;
        }
        ActionMenuPresenter actionMenuPresenter2 = hv;
        actionMenuPresenter2.hv = menuPresenterCallback;
        toolbar.setMenu(menu, actionMenuPresenter2);
    }

    @Override
    public final void setIcon(Drawable logo) {
        this.dx = logo;
        sc();
    }

    @Override
    public final boolean fR() {
        return u.hasExpandedActionView();
    }

    @Override
    public final Context getContext() {
        return u.getContext();
    }

    @Override
    public final void hW(int displayOptions) {
        Drawable drawable;
        int oldOptions = this.aK;
        // bits that differ from the previous options
        int changed = oldOptions ^ displayOptions;
        this.aK = displayOptions;
        if (changed != 0) {
            boolean toggleCustomView = true;
            if ((changed & 4) != 0) {
                Toolbar toolbar = this.u;
                if ((displayOptions & 4) != 0) {
                    q1();
                }
                if ((this.aK & 4) != 0) {
                    if (this.cN == null) {
                        drawable = this.pw;
                    } else {
                        drawable = this.cN;
                    }
                    toolbar.setNavigationIcon(drawable);
                } else {
                    toolbar.setNavigationIcon(null);
                }
            }
            // Either of bits 1 and 2 affects which drawable is shown as the logo, so a change to
            // either one recomputes it.
            if ((changed & 3) != 0) {
                sc();
            }
            if ((changed & 8) != 0) {
                if ((displayOptions & 8) != 0) {
                    this.u.setTitle(this.hW);
                    this.u.setSubtitle(this.jY);
                } else {
                    this.u.setTitle(null);
                    this.u.setSubtitle(null);
                }
            }
            // The custom view is added or removed only when bit 16 changed and a view exists;
            // otherwise nothing happens.
            if ((changed & 16) == 0 || this.al == null) {
                toggleCustomView = false;
            }
            if (toggleCustomView) {
                if ((displayOptions & 16) != 0) {
                    this.u.addView(this.al);
                } else {
                    this.u.removeView(this.al);
                }
            }
        }
    }

    @Override
    public final boolean al() {
        return u.showOverflowMenu();
    }

    @Override
    public final void setWindowTitle(CharSequence windowTitle) {
        // Ignored once a title has been set explicitly, so a window title never overrides it.
        if (!fR) {
            this.hW = windowTitle;
            if ((aK & 8) != 0) {
                Toolbar toolbar = this.u;
                toolbar.setTitle(windowTitle);
                if (fR) {
                    LayoutStates.notifyTitle(toolbar.getRootView(), windowTitle);
                }
            }
        }
    }

    @Override
    public final int sK() {
        return aK;
    }

    @Override
    public final void pw() {
        // The tab container is removed only if the toolbar is its parent, but the field is cleared
        // in every case.
        View view = fg;
        if (view != null) {
            ViewParent parent = view.getParent();
            Toolbar toolbar = this.u;
            if (parent == toolbar) {
                toolbar.removeView(fg);
            }
        }
        fg = null;
    }

    @Override
    public final void hv() {
        u.dismissPopupMenus();
    }

    // Shows the logo or the icon depending on the display option bits 1 and 2.
    public final void sc() {
        Drawable drawable;
        // Example: aK & 3 == 3 shows the logo eI, or falls back to the icon dx; with only bit 2
        // set it shows dx; with bit 2 off the logo is cleared whatever bit 1 is.
        if ((aK & 2) != 0) {
            if ((aK & 1) != 0) {
                Drawable logo = eI;
                if (logo == null) {
                    logo = dx;
                }
                drawable = logo;
            } else {
                drawable = dx;
            }
        } else {
            drawable = null;
        }
        u.setLogo(drawable);
    }

    @Override
    public final void nN(int visibility) {
        u.setVisibility(visibility);
    }

    /**
     * Progress is not supported here; the call only logs.
     */
    @Override
    public final void kg() {
        Log.i("ToolbarWidgetWrapper", "Progress display unsupported");
    }

    @Override
    public final void nc(boolean collapsible) {
        u.setCollapsible(collapsible);
    }

    @Override
    public final boolean dx() {
        return u.isOverflowMenuShowing();
    }

    @Override
    public final void collapseActionView() {
        u.collapseActionView();
    }

    @Override
    public final boolean u() {
        return u.canShowOverflowMenu();
    }

    @Override
    public final void setWindowCallback(Window.Callback windowCallback) {
        this.kg = windowCallback;
    }

    @Override
    public final LayoutState i5(int visibility, long duration) {
        LayoutState alpha = LayoutStates.animate(u);
        alpha.setAlpha(visibility == 0 ? 1.0f : 0.0f);
        alpha.setDuration(duration);
        alpha.setListener(new androidx.appcompat.app.zM() {
            // Each returned animation gets its own listener, so a cancel affects only that fade.
            public boolean cancelled = false;

            @Override
            public final void aK() {
                ToolbarWidgetWrapper.this.u.setVisibility(0);
            }

            @Override
            public final void fg() {
                if (!cancelled) {
                    ToolbarWidgetWrapper.this.u.setVisibility(visibility);
                }
            }

            @Override
            public final void onAnimationCancel() {
                cancelled = true;
            }
        });
        return alpha;
    }

    @Override
    public final void kJ(int logoResource) {
        // A resource id of 0 clears the logo instead of loading a drawable.
        Drawable loadDrawable = logoResource != 0 ? ChatUiUtils.loadDrawable(this.u.getContext(), logoResource) : null;
        this.eI = loadDrawable;
        sc();
    }

    @Override
    public final void nu() {
    }

    @Override
    public final void m3() {
        Log.i("ToolbarWidgetWrapper", "Progress display unsupported");
    }

    @Override
    public final boolean cN() {
        return u.isOverflowMenuShowPending();
    }

    @Override
    public final boolean fg() {
        return u.hideOverflowMenu();
    }

    @Override
    public final CharSequence getTitle() {
        return u.getTitle();
    }

    @Override
    public final void eI() {
        // Only records that the menu was prepared; nothing in this class reads nc.
        this.nc = true;
    }

    @Override
    public final void setIcon(int resId) {
        // A resource id of 0 clears the icon. Either way, sc() recomputes the logo through
        // setIcon(Drawable).
        setIcon(resId != 0 ? ChatUiUtils.loadDrawable(this.u.getContext(), resId) : null);
    }

    // Applies the navigation content description, falling back to the resource id.
    public final void q1() {
        // Does nothing while bit 4 is off. Otherwise an empty i5 falls back to the resource id nu.
        if ((this.aK & 4) != 0) {
            if (TextUtils.isEmpty(this.i5)) {
                this.u.setNavigationContentDescription(this.nu);
            } else {
                this.u.setNavigationContentDescription(this.i5);
            }
        }
    }
}
