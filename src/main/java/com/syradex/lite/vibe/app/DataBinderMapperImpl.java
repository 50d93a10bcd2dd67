/*
 * Builds the data binding object for an inflated root of any layout the static block registers,
 * and turns a root's "layout/<name>_0" tag back into that layout's id. The static block fills two
 * maps through add, layout id to a Binder and tag to layout id, so both lookups afterwards are
 * plain map reads. A Binder either calls a binding constructor that takes the root and the
 * component, wraps a binding over a one-view layout through single, or, for five layouts, goes
 * through multi, which first has ViewDataBinding.mapBindings sort the layout's views into slots.
 * Unknown layout ids give a null binding and unknown tags give 0.
 */
package com.syradex.lite.vibe.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * The app module's layout-to-binding mapper, which androidx.databinding.DataBinderMapperImpl loads
 * by this name: each layout id to the constructor of the binding that its includes and callers
 * cast it to. The lib_commons layouts are in that module's own mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Builds the binding over an inflated root of one layout. */
    interface Binder {
        /**
         * Arguments come in the order (component, root), while the constructors the lambdas call
         * take them as (root, component) or (component, root, typed view); each lambda reorders
         * them, so a new entry must match the constructor it calls rather than this signature.
         */
        ViewDataBinding bind(DataBindingComponent component, View root);
    }

    /**
     * Layout id to the Binder that builds its binding; getDataBinder reads it. The int ids are
     * boxed as Integer keys, so lookups go by value. The map is filled only in the static block,
     * which the JVM runs once before any method of this class can read it.
     */
    private static final HashMap<Integer, Binder> BINDERS = new HashMap<>();
    /** A root's tag ("layout/<name>_0") to its layout id. */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    /**
     * Registers one layout in both maps at once, so getDataBinder and getLayoutId always agree on
     * which layouts are known. name must be the layout's resource name for the tag to match what
     * the inflated root carries. If two calls gave the same id or the same name, the later call
     * would replace the earlier entry without any error.
     */
    private static void add(String name, int layoutId, Binder binder) {
        // Keyed by id, so two layouts may share one Binder target class while keeping separate
        // entries here.
        BINDERS.put(layoutId, binder);
        // The tag key is built from the name and a "_0" suffix, for example name "j2u" gives
        // "layout/j2u_0", which getLayoutId maps back to the j2u layout id. A name passed with a
        // different spelling from the resource would leave the layout reachable by id but not by
        // tag.
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    /**
     * A binding whose layout is its one view, built as the generated code does: the root's tag
     * cleared, the binding stored on it, and everything marked dirty.
     */
    private static ViewDataBinding single(ViewDataBinding binding, View root) {
        // The plain tag is cleared before the binding is stored; setTag(Object) and the keyed
        // setTag(int, Object) use separate slots on an Android View, so this clears the layout tag
        // without touching the keyed binding slot.
        root.setTag(null);
        // The binding is stored under the fxh key on the root, the only view of such a layout, so
        // the root can be mapped back to its binding later.
        root.setTag(R.id.fxh, binding);
        // Called only after the binding is attached to the root, the same order multi uses.
        binding.jY();
        return binding;
    }

    /** Builds a binding over views of several slots. */
    interface Slots {
        /**
         * views is the array mapBindings returns: slot 0 holds the root and the other slots hold
         * the views the id table or includes place there, or null when nothing was found for a
         * slot. Each lambda casts slots to the types its binding constructor expects.
         */
        ViewDataBinding bind(Object[] views);
    }

    /**
     * A binding that takes several views, built as the generated code does: the root's views
     * mapped into count slots (the root is slot 0, the others by id), their tags cleared, the
     * binding stored on the root, and everything marked dirty.
     */
    private static ViewDataBinding multi(DataBindingComponent component, View root, int count,
            SparseIntArray viewsWithIds, Slots slots) {
        // Passes null for the included layouts, so only the id table and the root decide which
        // views land in which slot.
        return multi(component, root, count, null, viewsWithIds, slots);
    }

    /** As above, with the layouts included under the slots bound into theirs. */
    private static ViewDataBinding multi(DataBindingComponent component, View root, int count,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds, Slots slots) {
        // mapBindings walks the root's view tree and returns an array of count entries, with the
        // root at slot 0 and other views at the slot the id table gives for their id. The count
        // must be at least one more than the highest slot the lambda reads, or indexing b throws
        // ArrayIndexOutOfBoundsException; for example o1y passes 2 and reads b[0] and b[1].
        Object[] views = ViewDataBinding.mapBindings(component, root, count, includes, viewsWithIds);
        // The binding is built from the mapped slots before any tag is cleared, so whatever
        // mapBindings read from the views' tags has already been used.
        ViewDataBinding binding = slots.bind(views);
        // Every mapped view, the root included since it sits in slot 0, has its plain tag cleared;
        // null slots and any entry that is not a View are skipped by the instanceof check, so an
        // empty slot causes no NullPointerException here.
        for (Object view : views) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        // Stored after the loop; the root's plain tag was cleared inside it, but the keyed slot
        // set here is separate and stays.
        root.setTag(R.id.fxh, binding);
        binding.jY();
        return binding;
    }

    static {
        // Layouts whose binding takes (root, component) hand the whole job to that constructor,
        // with no call to single or multi; that constructor does its own view lookup and tagging,
        // so nothing here clears tags or stores the binding on the root.
        add("activity_about", R.layout.activity_about, (c, v) -> new app.binding2.ItemSettingsBinding(v, c));
        add("activity_container", R.layout.activity_container, (c, v) -> new app.binding2.ScrollContentBinding(v, c));
        add("fragment_container", R.layout.fragment_container, (c, v) -> new app.databinding2.HeaderBindingImpl2(v, c));
        add("j2r", R.layout.j2r, (c, v) -> new app.binding2.ItemImageBinding2(v, c));
        // A one-view layout: the root is passed both as the root and, cast to SVGAImageView, as
        // the binding's typed view. If the inflated root of j2u is not an SVGAImageView, the cast
        // throws ClassCastException out of getDataBinder.
        add("j2u", R.layout.j2u, (c, v) -> single(new app.binding2.SvgaItemBinding(c, v, (com.opensource.svgaplayer.SVGAImageView) v), v));
        add("j2w", R.layout.j2w, (c, v) -> new app.binding2.SvgRowBinding(v, c));
        add("j2z", R.layout.j2z, (c, v) -> new app.binding2.ImageFrameBinding(v, c));
        add("j39", R.layout.j39, (c, v) -> new app.binding2.SettingsPanelBinding(v, c));
        add("j3b", R.layout.j3b, (c, v) -> new app.binding2.MultiPanelBindingImpl2(v, c));
        add("j3e", R.layout.j3e, (c, v) -> new app.binding2.ImageItemBinding9(v, c));
        add("j3h", R.layout.j3h, (c, v) -> new app.binding2.TextItemBinding4(v, c));
        // Same single pattern with a TextView root; the cast is checked when the lambda runs, not
        // when it is registered, so a wrong type only shows up when this layout is bound.
        add("j41", R.layout.j41, (c, v) -> single(new app.binding2.TextOnlyItemBinding22(c, v, (android.widget.TextView) v), v));
        add("j4v", R.layout.j4v, (c, v) -> single(new app.binding2.TextOnlyItemBinding2(c, v, (android.widget.TextView) v), v));
        add("j4y", R.layout.j4y, (c, v) -> single(new app.binding2.TextItemBinding22(c, v, (android.widget.TextView) v), v));
        add("j5u", R.layout.j5u, (c, v) -> new app.binding2.ImageBinding3(v, c));
        add("j5w", R.layout.j5w, (c, v) -> new app.binding2.MiniPlayerBinding(v, c));
        add("j62", R.layout.j62, (c, v) -> new app.binding2.SvgCellBinding(v, c));
        add("j63", R.layout.j63, (c, v) -> new app.binding2.SvgDetailBinding(v, c));
        add("j65", R.layout.j65, (c, v) -> single(new app.binding2.ImageItemBinding7(c, v, (android.widget.ImageView) v), v));
        add("j67", R.layout.j67, (c, v) -> new app.binding2.TextCellBinding(v, c));
        add("j68", R.layout.j68, (c, v) -> single(new app.binding2.NoteTextItemBinding(c, v, (android.widget.TextView) v), v));
        // The root is passed twice without a cast, so this binding accepts any View as its root.
        add("j6_", R.layout.j6_, (c, v) -> single(new app.binding2.ActionDividerBinding(c, v, v), v));
        add("j6a", R.layout.j6a, (c, v) -> single(new app.binding2.TitleTextItemBinding2(c, v, (android.widget.TextView) v), v));
        add("j6d", R.layout.j6d, (c, v) -> single(new app.binding2.FooterViewBinding(c, v, v), v));
        add("j6e", R.layout.j6e, (c, v) -> single(new app.binding2.PhotoItemBinding(c, v, (android.widget.ImageView) v), v));
        add("j73", R.layout.j73, (c, v) -> single(new app.binding2.ImageItemBinding8(c, v, (android.widget.ImageView) v), v));
        add("j74", R.layout.j74, (c, v) -> single(new app.binding2.ExtraTextBinding(c, v, (android.widget.TextView) v), v));
        add("j77", R.layout.j77, (c, v) -> single(new app.binding2.StyledTextBinding(c, v, (android.widget.TextView) v), v));
        add("j7l", R.layout.j7l, (c, v) -> single(new app.databinding2.DividerBinding(c, v, v), v));
        add("j8g", R.layout.j8g, (c, v) -> single(new app.binding2.ImageOnlyBinding6(c, v, (android.widget.ImageView) v), v));
        add("j8j", R.layout.j8j, (c, v) -> single(new app.binding2.FooterBindingImpl2(c, v, v), v));
        add("j8m", R.layout.j8m, (c, v) -> single(new app.binding2.LabelBindingImpl3(c, v, (android.widget.TextView) v), v));
        add("j8p", R.layout.j8p, (c, v) -> single(new app.binding2.TextSimpleBinding(c, v, (android.widget.TextView) v), v));
        // This BannerBinding from app.databinding2 is also the target of jwk; each layout gets a
        // new binding instance over its own root.
        add("j9c", R.layout.j9c, (c, v) -> single(new app.databinding2.BannerBinding(c, v, (android.widget.ImageView) v), v));
        // Uncast root again, so the root type of j_q is not checked here.
        add("j_q", R.layout.j_q, (c, v) -> single(new app.databinding2.PrivateRoomEndReasonImpl(c, v, v), v));
        add("ja9", R.layout.ja9, (c, v) -> new app.binding2.LinearLayoutItemBinding(v, c));
        add("jab", R.layout.jab, (c, v) -> new app.binding2.ImageItemBinding10(v, c));
        add("jac", R.layout.jac, (c, v) -> new app.databinding2.MainLayoutBindingImpl(v, c));
        add("jad", R.layout.jad, (c, v) -> new app.binding2.NestedLayoutBinding(v, c));
        add("jae", R.layout.jae, (c, v) -> new app.binding2.DtTextBinding2(v, c));
        add("jaf", R.layout.jaf, (c, v) -> single(new app.databinding2.CaptionBinding2(c, v, (android.widget.TextView) v), v));
        add("jah", R.layout.jah, (c, v) -> single(new app.databinding2.ImageOnlyBinding(c, v, (android.widget.ImageView) v), v));
        add("jan", R.layout.jan, (c, v) -> new app.binding2.ImageOnlyItemBinding(v, c));
        add("jao", R.layout.jao, (c, v) -> new app.binding2.RecyclerListBinding2(v, c));
        add("jar", R.layout.jar, (c, v) -> single(new app.binding2.ItemCaptionBindingImpl(c, v, (android.widget.TextView) v), v));
        add("jat", R.layout.jat, (c, v) -> new app.binding2.TextOnlyBinding5(v, c));
        add("jau", R.layout.jau, (c, v) -> new app.binding2.CaptionBinding(v, c));
        add("jb0", R.layout.jb0, (c, v) -> single(new app.databinding2.LabelTextBinding(c, v, (android.widget.TextView) v), v));
        add("jb1", R.layout.jb1, (c, v) -> single(new app.databinding2.CaptionBinding4(c, v, (android.widget.TextView) v), v));
        add("jb4", R.layout.jb4, (c, v) -> new app.binding2.SingleImageBinding(v, c));
        add("jb6", R.layout.jb6, (c, v) -> new app.binding2.ImageOnlyBindingImpl3(v, c));
        add("jb8", R.layout.jb8, (c, v) -> new app.binding2.ImageSlotItemBinding(v, c));
        add("jb_", R.layout.jb_, (c, v) -> new app.binding2.SingleTextBinding(v, c));
        add("jbv", R.layout.jbv, (c, v) -> new app.databinding2.HeaderViewBinding(v, c));
        add("je9", R.layout.je9, (c, v) -> single(new app.binding2.TextOnlyBinding6(c, v, (android.widget.TextView) v), v));
        add("jee", R.layout.jee, (c, v) -> new app.binding2.ViewHolderBinding3(v, c));
        add("jej", R.layout.jej, (c, v) -> single(new app.binding2.IconOnlyBinding(c, v, (android.widget.ImageView) v), v));
        add("jek", R.layout.jek, (c, v) -> single(new app.binding2.ViewOnlyBindingImpl2(c, v, v), v));
        add("jel", R.layout.jel, (c, v) -> single(new app.binding2.SvgaOnlyBinding(c, v, (com.opensource.svgaplayer.SVGAImageView) v), v));
        add("jem", R.layout.jem, (c, v) -> single(new app.binding2.IconOnlyBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("jen", R.layout.jen, (c, v) -> single(new app.binding2.IconOnlyBindingHolder(c, v, (android.widget.ImageView) v), v));
        add("jeq", R.layout.jeq, (c, v) -> single(new app.binding2.IconItemOnlyBinding(c, v, (android.widget.ImageView) v), v));
        add("jes", R.layout.jes, (c, v) -> new app.databinding2.LogoBinding(v, c));
        add("jet", R.layout.jet, (c, v) -> single(new app.binding2.AvatarOnlyBinding(c, v, (android.widget.ImageView) v), v));
        add("jey", R.layout.jey, (c, v) -> new app.binding2.GameRankPanelBinding(v, c));
        add("jf4", R.layout.jf4, (c, v) -> single(new app.databinding2.ImageItemBinding5(c, v, (android.widget.ImageView) v), v));
        add("jf5", R.layout.jf5, (c, v) -> single(new app.databinding2.TabsBinding(c, v, (com.google.android.material.tabs.TabLayout) v), v));
        add("jf7", R.layout.jf7, (c, v) -> single(new app.databinding2.TextItemBinding5(c, v, (android.widget.TextView) v), v));
        add("jf8", R.layout.jf8, (c, v) -> new app.databinding2.ImageOnlyBinding2(v, c));
        add("jfa", R.layout.jfa, (c, v) -> new app.databinding2.SingleTextBinding(v, c));
        add("jfd", R.layout.jfd, (c, v) -> new app.databinding2.TextViewBinding(v, c));
        add("jfe", R.layout.jfe, (c, v) -> new app.databinding2.ImageViewBinding(v, c));
        add("jfh", R.layout.jfh, (c, v) -> new app.databinding2.TextTagBinding(v, c));
        add("jfi", R.layout.jfi, (c, v) -> new app.databinding2.ImageTagBinding(v, c));
        // The cast requires the root of jih to be a Chronometer.
        add("jih", R.layout.jih, (c, v) -> single(new app.databinding2.TimerItemBinding(c, v, (android.widget.Chronometer) v), v));
        add("jij", R.layout.jij, (c, v) -> single(new app.databinding2.TextItemBinding6(c, v, (android.widget.TextView) v), v));
        add("jil", R.layout.jil, (c, v) -> single(new app.databinding2.PictureItemBinding(c, v, (android.widget.ImageView) v), v));
        add("jim", R.layout.jim, (c, v) -> single(new app.databinding2.AnimationItemBinding(c, v, (com.airbnb.lottie.LottieAnimationView) v), v));
        add("jio", R.layout.jio, (c, v) -> new app.binding2.TextSlotItemBinding(v, c));
        add("jip", R.layout.jip, (c, v) -> single(new app.databinding2.FrameItemBinding(c, v, (android.widget.FrameLayout) v), v));
        add("jir", R.layout.jir, (c, v) -> new app.binding2.TextItemBinding7(v, c));
        add("jit", R.layout.jit, (c, v) -> new app.binding2.ImageViewItemBinding(v, c));
        add("jiu", R.layout.jiu, (c, v) -> new app.binding2.TextSlotOtherBinding(v, c));
        add("jj5", R.layout.jj5, (c, v) -> single(new app.binding2.TextLabelBinding5(c, v, (android.widget.TextView) v), v));
        // The root must be the app's own NoScrollBarRecyclerView, not just any RecyclerView, or
        // the cast fails.
        add("jj8", R.layout.jj8, (c, v) -> single(new app.binding2.ScrollListItemBinding(c, v, (com.syradex.lite.vibe.app.internal.widget.recyclerview.NoScrollBarRecyclerView) v), v));
        add("jj9", R.layout.jj9, (c, v) -> new app.binding2.EmptyStateBinding3(v, c));
        add("jj_", R.layout.jj_, (c, v) -> single(new app.binding2.ImageItemBinding13(c, v, (android.widget.ImageView) v), v));
        add("jjd", R.layout.jjd, (c, v) -> single(new app.binding2.LabelItemBinding3(c, v, (android.widget.TextView) v), v));
        add("jjh", R.layout.jjh, (c, v) -> single(new app.binding2.RecyclerBinding8(c, v, (androidx.recyclerview.widget.RecyclerView) v), v));
        add("jjk", R.layout.jjk, (c, v) -> single(new app.binding2.SimpleTextBinding(c, v, (android.widget.TextView) v), v));
        add("jjn", R.layout.jjn, (c, v) -> single(new app.binding2.LabelViewBinding(c, v, (android.widget.TextView) v), v));
        add("jjp", R.layout.jjp, (c, v) -> new app.binding2.PlaceholderBinding2(v, c));
        add("jjq", R.layout.jjq, (c, v) -> single(new app.binding2.IconBinding6(c, v, (android.widget.ImageView) v), v));
        add("jk2", R.layout.jk2, (c, v) -> single(new app.binding2.LabelBindingImpl2(c, v, (android.widget.TextView) v), v));
        add("jlc", R.layout.jlc, (c, v) -> single(new app.binding2.ImageItemBinding12(c, v, (android.widget.ImageView) v), v));
        add("jlh", R.layout.jlh, (c, v) -> single(new app.binding2.PagerItemBinding(c, v, (androidx.viewpager2.widget.ViewPager2) v), v));
        add("jmb", R.layout.jmb, (c, v) -> single(new app.binding2.RecyclerItemBinding2(c, v, (androidx.recyclerview.widget.RecyclerView) v), v));
        add("jmf", R.layout.jmf, (c, v) -> single(new app.binding2.TitleTextItemBinding3(c, v, (android.widget.TextView) v), v));
        add("jmg", R.layout.jmg, (c, v) -> single(new app.binding2.TabsItemBinding(c, v, (com.google.android.material.tabs.TabLayout) v), v));
        add("jmi", R.layout.jmi, (c, v) -> single(new app.binding2.PagerItemBinding2(c, v, (androidx.viewpager2.widget.ViewPager2) v), v));
        add("jmk", R.layout.jmk, (c, v) -> new app.binding2.CaptionLabelBinding(v, c));
        add("jmr", R.layout.jmr, (c, v) -> new app.binding2.LabelItemBinding4(v, c));
        add("jmt", R.layout.jmt, (c, v) -> new app.binding2.TextItemBinding9(v, c));
        add("jmx", R.layout.jmx, (c, v) -> new app.binding2.SurfaceItemBinding(v, c));
        add("jn2", R.layout.jn2, (c, v) -> single(new app.binding2.ImageFlagBinding2(c, v, (android.widget.ImageView) v), v));
        add("jn3", R.layout.jn3, (c, v) -> single(new app.databinding2.TitleImageBinding2(c, v, (android.widget.ImageView) v), v));
        add("jn8", R.layout.jn8, (c, v) -> single(new app.databinding2.TitleTextBinding3(c, v, (android.widget.TextView) v), v));
        add("jnd", R.layout.jnd, (c, v) -> single(new app.databinding2.ImageLabelBinding(c, v, (android.widget.ImageView) v), v));
        add("jpw", R.layout.jpw, (c, v) -> single(new app.binding2.ImageBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("jq0", R.layout.jq0, (c, v) -> new app.binding2.ImageTagBinding(v, c));
        add("jq1", R.layout.jq1, (c, v) -> single(new app.binding2.ViewOnlyBinding9(c, v, v), v));
        add("jqk", R.layout.jqk, (c, v) -> single(new app.binding2.ActionImageBinding(c, v, (android.widget.ImageView) v), v));
        add("jqo", R.layout.jqo, (c, v) -> single(new app.binding2.StatusTextBinding(c, v, (android.widget.TextView) v), v));
        add("jqq", R.layout.jqq, (c, v) -> single(new app.binding2.LabelBinding10(c, v, (android.widget.TextView) v), v));
        add("jqw", R.layout.jqw, (c, v) -> single(new app.binding2.TextDataBinding(c, v, (android.widget.TextView) v), v));
        add("jqz", R.layout.jqz, (c, v) -> single(new app.binding2.TextFlagBinding(c, v, (android.widget.TextView) v), v));
        add("jrk", R.layout.jrk, (c, v) -> new app.binding2.ImageStaticBinding(v, c));
        add("js2", R.layout.js2, (c, v) -> new app.binding2.LottieBindingImpl(v, c));
        add("js3", R.layout.js3, (c, v) -> single(new app.binding2.CaptionBindingImpl4(c, v, (android.widget.TextView) v), v));
        add("js4", R.layout.js4, (c, v) -> single(new app.binding2.BannerBinding4(c, v, (android.widget.ImageView) v), v));
        add("js5", R.layout.js5, (c, v) -> single(new app.binding2.ImageItemBinding15(c, v, (android.widget.ImageView) v), v));
        add("js6", R.layout.js6, (c, v) -> single(new app.binding2.SubtitleBindingImpl2(c, v, (android.widget.TextView) v), v));
        add("js7", R.layout.js7, (c, v) -> new app.binding2.TextCardBinding(v, c));
        add("js_", R.layout.js_, (c, v) -> new app.binding2.TextViewBindingImpl(v, c));
        add("jsr", R.layout.jsr, (c, v) -> single(new app.binding2.TitleItemBinding2(c, v, (android.widget.TextView) v), v));
        add("jsu", R.layout.jsu, (c, v) -> single(new app.binding2.TextItemBinding11(c, v, (android.widget.TextView) v), v));
        add("jt5", R.layout.jt5, (c, v) -> new app.databinding2.ContentFrameBinding(v, c));
        add("jt_", R.layout.jt_, (c, v) -> single(new app.databinding2.ItemImageBinding(c, v, (android.widget.ImageView) v), v));
        add("jta", R.layout.jta, (c, v) -> single(new app.databinding2.TextOnlyBinding2(c, v, (android.widget.TextView) v), v));
        add("jtw", R.layout.jtw, (c, v) -> single(new app.databinding2.CaptionTextBindingImpl(c, v, (android.widget.TextView) v), v));
        add("jw3", R.layout.jw3, (c, v) -> single(new app.databinding2.TitleLabelBinding(c, v, (android.widget.TextView) v), v));
        add("jw6", R.layout.jw6, (c, v) -> single(new app.databinding2.ThumbBinding2(c, v, (android.widget.ImageView) v), v));
        // Shares its binding class with j9c; both roots must be ImageViews for the cast to pass.
        add("jwk", R.layout.jwk, (c, v) -> single(new app.databinding2.BannerBinding(c, v, (android.widget.ImageView) v), v));
        add("jwq", R.layout.jwq, (c, v) -> single(new app.databinding2.TitleBinding6(c, v, (android.widget.TextView) v), v));
        add("jws", R.layout.jws, (c, v) -> new app.databinding2.NameTextBinding(v, c));
        add("jwy", R.layout.jwy, (c, v) -> new app.databinding2.LabelTextBinding4(v, c));
        add("jwz", R.layout.jwz, (c, v) -> new app.databinding2.DividerViewBinding(v, c));
        add("jxs", R.layout.jxs, (c, v) -> single(new app.binding2.PlainViewBindingImpl(c, v, v), v));
        add("jxv", R.layout.jxv, (c, v) -> single(new app.binding2.TextBindingImpl6(c, v, (android.widget.TextView) v), v));
        add("jxy", R.layout.jxy, (c, v) -> single(new app.binding2.ImageBindingImpl2(c, v, (android.widget.ImageView) v), v));
        add("jxz", R.layout.jxz, (c, v) -> single(new app.binding2.ImageRowBindingImpl2(c, v, (android.widget.ImageView) v), v));
        add("jy8", R.layout.jy8, (c, v) -> single(new app.databinding2.PlainTextBinding2(c, v, (android.widget.TextView) v), v));
        add("live_svg_base", R.layout.live_svg_base, (c, v) -> new app.databinding2.LiveRoomEffectBinding(v, c));
        add("o00", R.layout.o00, (c, v) -> single(new app.binding2.CaptionTextBinding3(c, v, (android.widget.TextView) v), v));
        add("o01", R.layout.o01, (c, v) -> single(new app.binding2.IconItemBinding3(c, v, (android.widget.ImageView) v), v));
        add("o08", R.layout.o08, (c, v) -> single(new app.binding2.SummaryTextBinding(c, v, (android.widget.TextView) v), v));
        add("o09", R.layout.o09, (c, v) -> single(new app.binding2.LabelTextItemBinding(c, v, (androidx.appcompat.widget.AppCompatTextView) v), v));
        add("o0b", R.layout.o0b, (c, v) -> single(new app.binding2.SeparatorBinding(c, v, v), v));
        add("o0d", R.layout.o0d, (c, v) -> new app.binding2.ProfileDetailBinding3(v, c));
        add("o0e", R.layout.o0e, (c, v) -> single(new app.binding2.IconImageBinding4(c, v, (androidx.appcompat.widget.AppCompatImageView) v), v));
        add("o0h", R.layout.o0h, (c, v) -> single(new app.binding2.CaptionTextBinding4(c, v, (androidx.appcompat.widget.AppCompatTextView) v), v));
        add("o0k", R.layout.o0k, (c, v) -> new app.binding2.EmptyStateBinding2(v, c));
        add("o0n", R.layout.o0n, (c, v) -> single(new app.binding2.ThumbnailItemBinding(c, v, (android.widget.ImageView) v), v));
        add("o0q", R.layout.o0q, (c, v) -> single(new app.binding2.BodyTextItemBinding(c, v, (android.widget.TextView) v), v));
        add("o0v", R.layout.o0v, (c, v) -> single(new app.binding2.HintTextItemBinding(c, v, (android.widget.TextView) v), v));
        add("o0z", R.layout.o0z, (c, v) -> single(new app.binding2.BadgeImageBinding2(c, v, (android.widget.ImageView) v), v));
        add("o10", R.layout.o10, (c, v) -> new app.binding2.FlexboxBinding(v, c));
        // o19 reuses ImageBindingImpl, which jpw also uses, so anything that class reads from its
        // ImageView must hold for both layouts.
        add("o19", R.layout.o19, (c, v) -> single(new app.binding2.ImageBindingImpl(c, v, (android.widget.ImageView) v), v));
        // Same target class as jk2; both layouts must have a TextView root.
        add("o1b", R.layout.o1b, (c, v) -> single(new app.binding2.LabelBindingImpl2(c, v, (android.widget.TextView) v), v));
        add("o1d", R.layout.o1d, (c, v) -> single(new app.binding2.ItemImageBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("o1e", R.layout.o1e, (c, v) -> new app.binding2.ImageOnlyBindingImpl2(v, c));
        add("o1k", R.layout.o1k, (c, v) -> single(new app.binding2.ToggleTextBindingImpl(c, v, (android.widget.TextView) v), v));
        add("o1o", R.layout.o1o, (c, v) -> single(new app.binding2.ImageOnlyBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("o1p", R.layout.o1p, (c, v) -> single(new app.binding2.HeaderTextBindingImpl(c, v, (android.widget.TextView) v), v));
        add("o1q", R.layout.o1q, (c, v) -> single(new app.binding2.LabelTextBindingImpl(c, v, (android.widget.TextView) v), v));
        add("o1r", R.layout.o1r, (c, v) -> new app.binding2.SpacerBindingImpl(v, c));
        add("o1s", R.layout.o1s, (c, v) -> single(new app.binding2.TextOnlyItemBinding(c, v, (android.widget.TextView) v), v));
        add("o1t", R.layout.o1t, (c, v) -> new app.binding2.ViewOnlyBindingImpl(v, c));
        add("o1u", R.layout.o1u, (c, v) -> single(new app.binding2.TextOnlyBinding2(c, v, (android.widget.TextView) v), v));
        add("o1v", R.layout.o1v, (c, v) -> new app.binding2.RootItemBinding(v, c));
        add("o1w", R.layout.o1w, (c, v) -> new app.binding2.TextOnlyBinding3(v, c));
        add("o1x", R.layout.o1x, (c, v) -> new app.binding2.MultiPanelBindingImpl(v, c));
        // o1y has two slots: b[0] is the root, cast to LinearLayout, and b[1] must hold the
        // ImageView whose id the viewIds table of ImageLinearItemBinding sends to slot 1. If that
        // table placed the image elsewhere, b[1] would stay null and the binding would get a null
        // image view; if slot 1 held another type, the cast would throw ClassCastException. The
        // root also reaches the constructor as v.
        add("o1y", R.layout.o1y, (c, v) -> multi(c, v, 2, app.binding2.ImageLinearItemBinding.viewIds, b -> new app.binding2.ImageLinearItemBinding(c, v, (android.widget.ImageView) b[1], (android.widget.LinearLayout) b[0])));
        add("o1z", R.layout.o1z, (c, v) -> new app.binding2.ViewItemBinding2(v, c));
        add("ocs", R.layout.ocs, (c, v) -> new app.binding2.MainContentBinding3(v, c));
        add("ogs", R.layout.ogs, (c, v) -> new app.binding2.ExtendedCardBinding(v, c));
        add("oig", R.layout.oig, (c, v) -> new app.binding2.SearchBinding(v, c));
        add("okf", R.layout.okf, (c, v) -> single(new app.binding2.CheckedSimpleBinding2(c, v, (android.widget.TextView) v), v));
        add("oki", R.layout.oki, (c, v) -> single(new app.binding2.CheckedSimpleBinding(c, v, (android.widget.TextView) v), v));
        add("okl", R.layout.okl, (c, v) -> single(new app.binding2.LabelBindingImpl(c, v, (android.widget.TextView) v), v));
        add("on4", R.layout.on4, (c, v) -> new app.binding2.CounterItemBinding(v, c));
        add("on9", R.layout.on9, (c, v) -> single(new app.binding2.SingleViewItemBinding(c, v, v), v));
        add("onc", R.layout.onc, (c, v) -> single(new app.binding2.LogoBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("one", R.layout.one, (c, v) -> single(new app.binding2.FrameLayoutItemBinding(c, v, (android.widget.FrameLayout) v), v));
        add("onh", R.layout.onh, (c, v) -> single(new app.binding2.AvatarBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("oni", R.layout.oni, (c, v) -> single(new app.binding2.TabsBindingImpl2(c, v, (com.google.android.material.tabs.TabLayout) v), v));
        add("ons", R.layout.ons, (c, v) -> single(new app.binding2.CaptionBindingImpl(c, v, (android.widget.TextView) v), v));
        add("onv", R.layout.onv, (c, v) -> single(new app.binding2.BadgeBindingImpl(c, v, (android.widget.TextView) v), v));
        add("onx", R.layout.onx, (c, v) -> single(new app.binding2.HeaderBindingImpl(c, v, (android.widget.TextView) v), v));
        add("ony", R.layout.ony, (c, v) -> single(new app.binding2.FooterBindingImpl(c, v, (android.widget.TextView) v), v));
        add("oo2", R.layout.oo2, (c, v) -> new app.binding2.MainContentBindingImpl(v, c));
        add("oo3", R.layout.oo3, (c, v) -> single(new app.binding2.IconBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("oo6", R.layout.oo6, (c, v) -> single(new app.binding2.TitleBindingImpl(c, v, (android.widget.TextView) v), v));
        add("opm", R.layout.opm, (c, v) -> new app.binding2.ConfirmDialogBinding2(v, c));
        add("opq", R.layout.opq, (c, v) -> new app.binding2.CardFormBinding(v, c));
        add("oq5", R.layout.oq5, (c, v) -> single(new app.binding2.TextBindingImpl(c, v, (android.widget.TextView) v), v));
        add("oqd", R.layout.oqd, (c, v) -> new app.binding2.ListItemBindingImpl(v, c));
        add("oqn", R.layout.oqn, (c, v) -> new app.databinding2.BannerBinding2(v, c));
        add("oqo", R.layout.oqo, (c, v) -> single(new app.binding2.TitleOnlyBinding(c, v, (android.widget.TextView) v), v));
        // oqs and jau share CaptionBinding from app.binding2, each through its (root, component)
        // constructor.
        add("oqs", R.layout.oqs, (c, v) -> new app.binding2.CaptionBinding(v, c));
        add("oqu", R.layout.oqu, (c, v) -> single(new app.binding2.SubtitleOnlyBinding(c, v, (android.widget.TextView) v), v));
        add("oqx", R.layout.oqx, (c, v) -> new app.binding2.DividerBinding(v, c));
        // Same binding class as oqu; each layout still gets its own entry in both maps.
        add("oqy", R.layout.oqy, (c, v) -> single(new app.binding2.SubtitleOnlyBinding(c, v, (android.widget.TextView) v), v));
        add("ot0", R.layout.ot0, (c, v) -> single(new app.binding2.TextBindingImpl2(c, v, (android.widget.TextView) v), v));
        add("ot1", R.layout.ot1, (c, v) -> single(new app.binding2.SubtitleTextItemBinding(c, v, (android.widget.TextView) v), v));
        add("ot8", R.layout.ot8, (c, v) -> new app.binding2.DetailTextItemBinding(v, c));
        add("ot9", R.layout.ot9, (c, v) -> new app.binding2.LabelTextBinding(v, c));
        add("otc", R.layout.otc, (c, v) -> new app.binding2.BadgeTextItemBinding(v, c));
        add("otd", R.layout.otd, (c, v) -> new app.binding2.HeaderTextBinding2(v, c));
        add("ote", R.layout.ote, (c, v) -> new app.binding2.ViewItemBinding(v, c));
        add("otf", R.layout.otf, (c, v) -> new app.binding2.TitleTextBinding(v, c));
        add("otg", R.layout.otg, (c, v) -> new app.binding2.ToolbarLayoutBinding(v, c));
        add("oth", R.layout.oth, (c, v) -> new app.binding2.ViewHolderItemBinding(v, c));
        add("oti", R.layout.oti, (c, v) -> new app.binding2.FooterTextItemBinding(v, c));
        // otj uses four slots and no id table, so no slot is looked up by view id. The lambda
        // reads b[1] as an ImageView, b[2] as a ConstraintLayout and b[3] as a TextView and never
        // reads b[0], the root, which the constructor gets as v instead. A slot that mapBindings
        // leaves empty passes null to the constructor, since casting null does not throw.
        add("otj", R.layout.otj, (c, v) -> multi(c, v, 4, null, b -> new app.binding2.CardBindingImpl(c, v, (android.widget.ImageView) b[1], (androidx.constraintlayout.widget.ConstraintLayout) b[2], (android.widget.TextView) b[3])));
        add("otm", R.layout.otm, (c, v) -> single(new app.binding2.FragmentContainerBindingImpl(c, v, (androidx.fragment.app.FragmentContainerView) v), v));
        add("otp", R.layout.otp, (c, v) -> new app.binding2.ThumbImageItemBinding(v, c));
        add("otr", R.layout.otr, (c, v) -> single(new app.binding2.TextLabelItemBinding(c, v, (android.widget.TextView) v), v));
        add("ots", R.layout.ots, (c, v) -> single(new app.binding2.ImageItemBinding(c, v, (android.widget.ImageView) v), v));
        add("otv", R.layout.otv, (c, v) -> single(new app.binding2.CaptionTextItemBinding(c, v, (android.widget.TextView) v), v));
        add("otw", R.layout.otw, (c, v) -> new app.binding2.PanelBindingImpl(v, c));
        add("otx", R.layout.otx, (c, v) -> single(new app.binding2.HeaderImageItemBinding(c, v, (android.widget.ImageView) v), v));
        add("oty", R.layout.oty, (c, v) -> single(new app.binding2.HeaderTextItemBinding(c, v, (android.widget.TextView) v), v));
        add("otz", R.layout.otz, (c, v) -> single(new app.binding2.ThumbnailBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("ou3", R.layout.ou3, (c, v) -> new app.binding2.EditorPanelBinding(v, c));
        add("ou4", R.layout.ou4, (c, v) -> new app.binding2.AvatarBinding(v, c));
        add("ou6", R.layout.ou6, (c, v) -> new app.binding2.ImageHolderBindingImpl(v, c));
        add("ou8", R.layout.ou8, (c, v) -> single(new app.binding2.AvatarBinding2(c, v, (android.widget.ImageView) v), v));
        add("oua", R.layout.oua, (c, v) -> single(new app.binding2.ImageItemBinding2(c, v, (android.widget.ImageView) v), v));
        add("ouo", R.layout.ouo, (c, v) -> single(new app.binding2.AnimationBinding(c, v, (com.opensource.svgaplayer.SVGAImageView) v), v));
        add("oup", R.layout.oup, (c, v) -> new app.binding2.CardFooterBinding(v, c));
        add("out", R.layout.out, (c, v) -> new app.binding2.SwitchBinding(v, c));
        add("ouu", R.layout.ouu, (c, v) -> single(new app.binding2.DescriptionBinding(c, v, (android.widget.TextView) v), v));
        // Reuses HeaderBindingImpl from onx; both roots must be TextViews.
        add("ovt", R.layout.ovt, (c, v) -> single(new app.binding2.HeaderBindingImpl(c, v, (android.widget.TextView) v), v));
        add("ow4", R.layout.ow4, (c, v) -> single(new app.binding2.PlainTextBinding(c, v, (android.widget.TextView) v), v));
        add("ow5", R.layout.ow5, (c, v) -> new app.binding2.ContentViewBinding(v, c));
        add("ow8", R.layout.ow8, (c, v) -> single(new app.binding2.ThumbnailPreviewBinding(c, v, (android.widget.ImageView) v), v));
        add("ow_", R.layout.ow_, (c, v) -> single(new app.binding2.IconItemBinding2(c, v, (android.widget.ImageView) v), v));
        add("owa", R.layout.owa, (c, v) -> single(new app.binding2.HeadlineTextBinding(c, v, (android.widget.TextView) v), v));
        add("owc", R.layout.owc, (c, v) -> new app.binding2.AnimationBinding2(v, c));
        add("owg", R.layout.owg, (c, v) -> new app.binding2.CaptionBinding5(v, c));
        add("owj", R.layout.owj, (c, v) -> new app.binding2.ThumbItemBinding(v, c));
        add("owk", R.layout.owk, (c, v) -> new app.binding2.TextItemBinding2(v, c));
        add("owl", R.layout.owl, (c, v) -> new app.binding2.ThumbBinding2(v, c));
        add("owm", R.layout.owm, (c, v) -> new app.binding2.ImageOnlyBinding2(v, c));
        add("own", R.layout.own, (c, v) -> new app.binding2.TextOnlyBinding4(v, c));
        add("owo", R.layout.owo, (c, v) -> new app.binding2.MultiPanelBinding(v, c));
        add("owp", R.layout.owp, (c, v) -> new app.binding2.AvatarBinding5(v, c));
        add("owq", R.layout.owq, (c, v) -> new app.binding2.ImageOnlyBinding3(v, c));
        add("owt", R.layout.owt, (c, v) -> new app.binding2.ViewOnlyBinding5(v, c));
        add("owu", R.layout.owu, (c, v) -> single(new app.binding2.ImageBinding4(c, v, (android.widget.ImageView) v), v));
        add("oya", R.layout.oya, (c, v) -> new app.binding2.CardTitleBindingImpl(v, c));
        add("oyf", R.layout.oyf, (c, v) -> new app.binding2.CaptionBindingImpl2(v, c));
        add("oyi", R.layout.oyi, (c, v) -> new app.binding2.DescriptionBindingImpl(v, c));
        add("oyq", R.layout.oyq, (c, v) -> new app.binding2.CountBinding(v, c));
        add("oz2", R.layout.oz2, (c, v) -> new app.binding2.RootOnlyBinding(v, c));
        add("oz6", R.layout.oz6, (c, v) -> single(new app.binding2.ImageItemBinding6(c, v, (android.widget.ImageView) v), v));
        add("oz7", R.layout.oz7, (c, v) -> single(new app.binding2.EditTextItemBinding2(c, v, (android.widget.EditText) v), v));
        add("oz9", R.layout.oz9, (c, v) -> single(new app.binding2.GroupBinding(c, v, (androidx.constraintlayout.widget.Group) v), v));
        add("oz_", R.layout.oz_, (c, v) -> new app.binding2.SingleViewBinding2(v, c));
        add("ozb", R.layout.ozb, (c, v) -> new app.binding2.TextItemBinding(v, c));
        add("ozc", R.layout.ozc, (c, v) -> new app.binding2.ConstraintLayoutBinding(v, c));
        add("ozf", R.layout.ozf, (c, v) -> new app.binding2.EditTextBinding(v, c));
        add("ozg", R.layout.ozg, (c, v) -> new app.binding2.ImageLinearBinding(v, c));
        add("ozi", R.layout.ozi, (c, v) -> new app.binding2.ViewOnlyBinding3(v, c));
        add("ozl", R.layout.ozl, (c, v) -> new app.binding2.EditTextItemBinding(v, c));
        // Shares ImageBinding3 with j5u through the (root, component) constructor.
        add("ozm", R.layout.ozm, (c, v) -> new app.binding2.ImageBinding3(v, c));
        add("p50", R.layout.p50, (c, v) -> single(new app.databinding2.SlotTextBindingImpl(c, v, (android.widget.TextView) v), v));
        add("p51", R.layout.p51, (c, v) -> single(new app.databinding2.ImageOverlayBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("p58", R.layout.p58, (c, v) -> single(new app.binding2.LottieItemBinding(c, v, (com.airbnb.lottie.LottieAnimationView) v), v));
        add("p59", R.layout.p59, (c, v) -> single(new app.binding2.LottieOnlyBinding(c, v, (com.airbnb.lottie.LottieAnimationView) v), v));
        add("p5_", R.layout.p5_, (c, v) -> single(new app.databinding2.PlainTextBinding3(c, v, (android.widget.TextView) v), v));
        add("p5a", R.layout.p5a, (c, v) -> single(new app.binding2.TitleTextBinding9(c, v, (android.widget.TextView) v), v));
        add("p5d", R.layout.p5d, (c, v) -> single(new app.binding2.ViewOnlyItemBinding(c, v, v), v));
        add("p5e", R.layout.p5e, (c, v) -> single(new app.binding2.TitleItemBinding3(c, v, (android.widget.TextView) v), v));
        // The root must be the app's DtTextView; p5j and p5p below cast to the same view class for
        // different binding classes.
        add("p5g", R.layout.p5g, (c, v) -> single(new app.binding2.DtTextItemBinding2(c, v, (com.syradex.lite.vibe.app.design.component.text.DtTextView) v), v));
        add("p5j", R.layout.p5j, (c, v) -> single(new app.binding2.DtTextViewDirtyBinding(c, v, (com.syradex.lite.vibe.app.design.component.text.DtTextView) v), v));
        add("p5p", R.layout.p5p, (c, v) -> single(new app.binding2.DtTextBinding3(c, v, (com.syradex.lite.vibe.app.design.component.text.DtTextView) v), v));
        add("p5s", R.layout.p5s, (c, v) -> new app.binding2.ImageViewAltBinding(v, c));
        add("p5v", R.layout.p5v, (c, v) -> single(new app.databinding2.CaptionBindingImpl(c, v, (android.widget.TextView) v), v));
        add("p5w", R.layout.p5w, (c, v) -> single(new app.databinding2.ThumbnailBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("p5x", R.layout.p5x, (c, v) -> new app.binding2.ImageViewBindingImpl(v, c));
        add("p5y", R.layout.p5y, (c, v) -> new app.binding2.ImageViewImplBinding(v, c));
        add("p5z", R.layout.p5z, (c, v) -> new app.databinding2.LiveMicSlotBindingImpl(v, c));
        add("p63", R.layout.p63, (c, v) -> single(new app.binding2.SpaceItemBinding(c, v, (android.widget.Space) v), v));
        add("p66", R.layout.p66, (c, v) -> single(new app.binding2.TextItemBinding12(c, v, (android.widget.TextView) v), v));
        add("p6f", R.layout.p6f, (c, v) -> single(new app.binding2.ImageItemBinding16(c, v, (android.widget.ImageView) v), v));
        add("p6i", R.layout.p6i, (c, v) -> new app.binding2.ImageIconBinding(v, c));
        add("p91", R.layout.p91, (c, v) -> new app.binding2.ContentHomeBinding(v, c));
        add("p9g", R.layout.p9g, (c, v) -> new app.databinding2.LiveRoomPanelBinding(v, c));
        add("p_c", R.layout.p_c, (c, v) -> new app.binding2.ImageButtonBinding(v, c));
        add("pb4", R.layout.pb4, (c, v) -> new app.binding2.CompactPanelBinding(v, c));
        add("pcg", R.layout.pcg, (c, v) -> new app.binding2.DetailBinding5(v, c));
        add("pdd", R.layout.pdd, (c, v) -> new app.binding2.RefreshListImplBinding(v, c));
        add("pdg", R.layout.pdg, (c, v) -> new app.databinding2.MiniPlayerBinding3(v, c));
        add("pe6", R.layout.pe6, (c, v) -> new app.databinding2.TopBarBinding(v, c));
        add("pem", R.layout.pem, (c, v) -> new app.binding2.SwipeRefreshBinding(v, c));
        add("pev", R.layout.pev, (c, v) -> new app.binding2.ListBinding6(v, c));
        add("pey", R.layout.pey, (c, v) -> new app.binding2.TabsBinding4(v, c));
        add("pf8", R.layout.pf8, (c, v) -> new app.databinding2.GiftItemBinding2(v, c));
        add("pfa", R.layout.pfa, (c, v) -> new app.binding2.ImageItemBinding17(v, c));
        add("pfu", R.layout.pfu, (c, v) -> new app.binding2.ItemCardFooterBinding(v, c));
        add("pfy", R.layout.pfy, (c, v) -> new app.binding2.ContentLoginBinding(v, c));
        add("pic", R.layout.pic, (c, v) -> new app.binding2.TextFrameBinding(v, c));
        add("pix", R.layout.pix, (c, v) -> new app.databinding2.SeatStatusBinding(v, c));
        add("pmp", R.layout.pmp, (c, v) -> new app.binding2.MediaControlsBinding(v, c));
        add("pp5", R.layout.pp5, (c, v) -> new app.binding2.LottieItemBinding3(v, c));
        // prk has two slots from the sViewsWithIds table of ImageFrameBinding: b[0] is the root
        // cast to FrameLayout and b[1] the ImageView. The table is a static field of the binding
        // class, so the slot layout is defined there and this lambda must stay in step with it.
        add("prk", R.layout.prk, (c, v) -> multi(c, v, 2, app.databinding2.ImageFrameBinding.sViewsWithIds, b -> new app.databinding2.ImageFrameBinding(c, v, (android.widget.ImageView) b[1], (android.widget.FrameLayout) b[0])));
        // Same two-slot shape as prk, with its own id table from ImageFrameLayoutBinding.
        add("pru", R.layout.pru, (c, v) -> multi(c, v, 2, app.databinding2.ImageFrameLayoutBinding.sViewsWithIds, b -> new app.databinding2.ImageFrameLayoutBinding(c, v, (android.widget.ImageView) b[1], (android.widget.FrameLayout) b[0])));
        add("puc", R.layout.puc, (c, v) -> new app.binding2.HeaderBindingImpl3(v, c));
        add("oim", R.layout.oim, (c, v) -> new app.binding2.HomeFragmentBinding(v, c));
        add("pd3", R.layout.pd3, (c, v) -> new app.binding2.DialogActionsBinding(v, c));
        add("pej", R.layout.pej, (c, v) -> new app.binding2.TabsBinding3(v, c));
        // The binding class comes from the app.databinding package, not databinding2 or binding2
        // as the entries around it.
        add("pmd", R.layout.pmd, (c, v) -> new app.databinding.MainBinding(v, c));
        add("layout_empty_view", R.layout.layout_empty_view, (c, v) -> new app.binding2.EmptyStateBinding(v, c));
        add("pea", R.layout.pea, (c, v) -> new app.databinding2.ItemSongBinding(v, c));
        // pew has three slots taken from the viewIds table of RefreshRecyclerBinding: b[0] the
        // root as ConstraintLayout, b[1] a SwipeRefreshLayout and b[2] the lib_commons
        // ViewPager2Recyclerview. Unlike the other multi lambdas, this constructor takes the root
        // first and the component last, so the argument order must not be copied from them.
        add("pew", R.layout.pew, (c, v) -> multi(c, v, 3, app.binding2.RefreshRecyclerBinding.viewIds, b -> new app.binding2.RefreshRecyclerBinding(v, (androidx.constraintlayout.widget.ConstraintLayout) b[0], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) b[1], (com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview) b[2], c)));
        add("p9n", R.layout.p9n, (c, v) -> new app.databinding2.PlayGameRewardBinding(v, c));
        // The root of jc1 must be a ProgressBar.
        add("jc1", R.layout.jc1, (c, v) -> single(new app.databinding2.IncludedHeaderBindingImpl(c, v, (android.widget.ProgressBar) v), v));
        add("jcz", R.layout.jcz, (c, v) -> single(new app.databinding2.IncludedListBindingImpl(c, v, (androidx.recyclerview.widget.RecyclerView) v), v));
        add("tabs_screen", R.layout.tabs_screen, (c, v) -> new app.binding2.TabBinding(v, c));
        add("guide_list", R.layout.guide_list, (c, v) -> new app.binding2.FullListBinding(v, c));
        add("om2", R.layout.om2, (c, v) -> new app.binding2.ShelfItemBinding(v, c));
        add("input_form", R.layout.input_form, (c, v) -> new app.binding2.SearchPanelBinding(v, c));
        add("media_preview", R.layout.media_preview, (c, v) -> new app.binding2.ViewPagerScreenBinding(v, c));
        add("rank_dialog", R.layout.rank_dialog, (c, v) -> new app.databinding2.SettingsBinding(v, c));
        add("reward_dialog", R.layout.reward_dialog, (c, v) -> new app.databinding2.ProfileHeaderBinding(v, c));
        add("live_ticket_user", R.layout.live_ticket_user, (c, v) -> new app.databinding2.UserProfileBinding3(v, c));
        add("sign_in_content", R.layout.sign_in_content, (c, v) -> new app.binding2.FeedDetailBinding(v, c));
        add("checkout_content", R.layout.checkout_content, (c, v) -> new app.binding2.MainScreenBinding(v, c));
        add("gift_wall", R.layout.gift_wall, (c, v) -> new app.binding2.RecyclerPanelBinding(v, c));
        add("pmw", R.layout.pmw, (c, v) -> new app.databinding2.MarqueeBinding(v, c));
        // Entries need no order: the maps are hashed, so an entry added here is found the same way
        // as one at the top.
        add("jzz", R.layout.jzz, (c, v) -> single(new app.databinding2.ImagePreviewBinding(c, v, (android.widget.ImageView) v), v));
        add("jz1", R.layout.jz1, (c, v) -> single(new app.databinding2.CaptionBinding6(c, v, (android.widget.TextView) v), v));
        add("oi9", R.layout.oi9, (c, v) -> new app.binding2.RecyclerBinding9Impl(v, c));
        add("j_1", R.layout.j_1, (c, v) -> single(new app.databinding2.LabelBinding2Impl(c, v, (android.widget.TextView) v), v));
        add("j2c", R.layout.j2c, (c, v) -> single(new app.databinding2.SectionHeaderBindingImpl(c, v, v), v));
        add("j2i", R.layout.j2i, (c, v) -> single(new app.databinding2.SectionFooterBindingImpl(c, v, (android.widget.TextView) v), v));
        add("p8m", R.layout.p8m, (c, v) -> single(new app.databinding2.CountBindingImpl(c, v, (android.widget.TextView) v), v));
        add("j_y", R.layout.j_y, (c, v) -> new app.databinding2.RowContentBindingImpl(v, c));
        add("guide_dialog_image", R.layout.guide_dialog_image, (c, v) -> single(new app.databinding2.ImageHolderBinding2Impl(c, v, (android.widget.ImageView) v), v));
        add("guide_dialog_text", R.layout.guide_dialog_text, (c, v) -> single(new app.databinding2.TextHolderBinding2Impl(c, v, (android.widget.TextView) v), v));
        add("jfl", R.layout.jfl, (c, v) -> single(new app.databinding2.InfoBinding2Impl(c, v, (android.widget.ImageView) v), v));
        add("jff", R.layout.jff, (c, v) -> single(new app.databinding2.CoverBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("oto", R.layout.oto, (c, v) -> single(new app.binding2.ActionIncludeBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("otu", R.layout.otu, (c, v) -> single(new app.binding2.MenuIncludeBindingImpl(c, v, (com.opensource.svgaplayer.SVGAImageView) v), v));
        add("jfm", R.layout.jfm, (c, v) -> single(new app.databinding2.ArtworkBindingImpl(c, v, (androidx.recyclerview.widget.RecyclerView) v), v));
        add("jfj", R.layout.jfj, (c, v) -> single(new app.databinding2.SubtitleBinding4Impl(c, v, (android.widget.TextView) v), v));
        add("jfp", R.layout.jfp, (c, v) -> single(new app.databinding2.FooterBinding2Impl(c, v, (android.widget.TextView) v), v));
        add("jfk", R.layout.jfk, (c, v) -> single(new app.databinding2.ButtonsBindingImpl(c, v, (android.widget.TextView) v), v));
        add("ji6", R.layout.ji6, (c, v) -> single(new app.databinding2.RelationHeadBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("ji3", R.layout.ji3, (c, v) -> single(new app.databinding2.RelationHintBindingImpl(c, v, (android.widget.TextView) v), v));
        add("jc0", R.layout.jc0, (c, v) -> single(new app.databinding2.RelationNameBindingImpl(c, v, (android.widget.TextView) v), v));
        add("ji2", R.layout.ji2, (c, v) -> single(new app.databinding2.RelationSvgaBindingImpl(c, v, (com.opensource.svgaplayer.SVGAImageView) v), v));
        add("ou2", R.layout.ou2, (c, v) -> single(new app.binding2.AbstractSubtitleBindingImpl(c, v, (android.widget.TextView) v), v));
        add("ot5", R.layout.ot5, (c, v) -> single(new app.binding2.CounterBindingImpl(c, v, (android.widget.TextView) v), v));
        add("ota", R.layout.ota, (c, v) -> single(new app.binding2.AbstractImageBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("ot_", R.layout.ot_, (c, v) -> single(new app.binding2.MenuBindingImpl(c, v, (android.widget.TextView) v), v));
        add("otb", R.layout.otb, (c, v) -> single(new app.binding2.LabelBinding2Impl(c, v, (android.widget.ImageView) v), v));
        add("jaj", R.layout.jaj, (c, v) -> single(new app.databinding2.ListBinding2Impl(c, v, (android.widget.TextView) v), v));
        add("p8x", R.layout.p8x, (c, v) -> single(new app.databinding2.UserInfoBindingImpl(c, v, (android.widget.ImageView) v), v));
        // Casting to View accepts any root, so this layout's root type is not checked.
        add("p8r", R.layout.p8r, (c, v) -> single(new app.databinding2.UserFooterBindingImpl(c, v, (android.view.View) v), v));
        add("je8", R.layout.je8, (c, v) -> single(new app.binding2.IncludeStatsBinding2Impl(c, v, (android.widget.ImageView) v), v));
        add("jed", R.layout.jed, (c, v) -> single(new app.binding2.IncludeHeaderBinding2Impl(c, v, (android.widget.ImageView) v), v));
        add("ot2", R.layout.ot2, (c, v) -> single(new app.binding2.ButtonBarBindingImpl(c, v, (android.widget.ImageView) v), v));
        add("onz", R.layout.onz, (c, v) -> single(new app.binding2.FooterBinding5Impl(c, v, (android.widget.TextView) v), v));
        add("oqr", R.layout.oqr, (c, v) -> single(new app.binding2.PagerBaseBindingImpl(c, v, (androidx.viewpager2.widget.ViewPager2) v), v));
        add("j38", R.layout.j38, (c, v) -> single(new app.binding2.InnerBindingImpl(c, v, (android.widget.TextView) v), v));
        add("ovo", R.layout.ovo, (c, v) -> single(new app.binding2.SubtitleBindingImpl3(c, v, (android.widget.TextView) v), v));
        add("onr", R.layout.onr, (c, v) -> single(new app.binding2.IconBindingImpl2(c, v, (android.view.View) v), v));
        // The last registration; any layout added after this line within the block is found the
        // same way.
        add("on0", R.layout.on0, (c, v) -> single(new app.binding2.ButtonBindingImpl(c, v, (android.widget.TextView) v), v));
    }

    /**
     * Looks up the root's layout id and builds its binding; the view must be the inflated root of
     * that layout, since single and multi store the binding on it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id never passed to add finds no Binder and gets null.
        Binder binder = BINDERS.get(layoutId);
        // null here tells the caller this mapper has no binding for the id, so it can ask other
        // mappers; a registered id always gets a new binding object.
        return binder == null ? null : binder.bind(component, view);
    }

    /** None of these layouts is a merge; a single root is bound as above. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only a one-element array is bound, through the single-view path; an empty array or one
        // with two or more roots returns null without reading any element.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is turned into a null id without touching the map, and an unregistered tag
        // also gives null; for example "layout/o1y_0" gives the o1y layout id.
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        // Checked before unboxing, since unboxing a null Integer would throw NullPointerException;
        // 0 is the answer for any unknown or null tag.
        return id == null ? 0 : id;
    }
}
