/*
 * Holds a detail panel's images, texts and LinearLayout together with five included sub-bindings,
 * passing 5 to the superclass. After storing its arguments, the constructor lifts one view out of
 * each sub-binding into a flat field: root1's animation becomes spinner, row's view becomes
 * divider, action's animation becomes progress, detail's label becomes label and info's label
 * becomes hint.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DetailPanelBinding5 extends androidx.databinding.kg_2 {

    public static final int DEFAULT_FLAG = 0;

    public final ViewOnlyBindingBase2 row;
    public final TextView caption;
    public final LottieAnimationBindingBase action;
    public final TextView hint;
    public final View divider;
    public final TextView subtitle;
    public final TitleBindingBase detail;
    public final TextView label;
    public final ImageView badge;
    public final LinearLayout content;
    public final TextBindingBase5 info;
    public final TextView title;
    public final ImageView avatar;
    public final LottieAnimationView progress;
    public final LottieBindingBase root;
    public final LottieAnimationView spinner;

    /**
     * root1 is the Lottie sub-binding kept in field root, apart from the View handed to the
     * superclass; root1, row, action, detail and info are all dereferenced below and must be
     * non-null.
     */
    public DetailPanelBinding5(Object component, View root, LottieBindingBase root1, ImageView avatar
        , ImageView badge, LinearLayout content, ViewOnlyBindingBase2 row, LottieAnimationBindingBase action
        , TitleBindingBase detail, TextView title, TextView subtitle, TextView caption, TextBindingBase5 info) {
        super(root, 5, component);
        this.root = root1;
        this.avatar = avatar;
        this.badge = badge;
        this.content = content;
        this.row = row;
        this.action = action;
        this.detail = detail;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.info = info;
        final LottieAnimationView rootRoot = root1.animation;
        this.spinner = rootRoot;
        final View rowRoot = row.view;
        this.divider = rowRoot;
        final LottieAnimationView actionRoot = action.animation;
        this.progress = actionRoot;
        final TextView detailRoot = detail.label;
        this.label = detailRoot;
        final TextView infoRoot = info.label;
        this.hint = infoRoot;
    }
}
