/*
 * A list adapter that binds SignInItem rows into the day cells of a sign-in strip. convert fills
 * in the texts and the reward image, and sizes the cell by day, with day 7 getting a wider cell
 * and a larger image. It then styles the cell by status and currentDay, and setSelectedStyle is
 * shared by every selected case. highlighted, currentDay and onSignInClick are set from outside
 * and read on each bind, so a change takes effect when items are rebound.
 */
package app.signin2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignInItem;
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignInReward;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;

import app.activity.AppResources;
import app.fragment.AppUtils;
import app.image3.ImageLoader;
import app.ui6.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignInDayProvider extends BaseBinderAdapter {
    /**
     * Chooses between two selected looks in setSelectedStyle: one background with the unsigned
     * day's text color, or another background with a separate color.
     */
    public boolean highlighted;
    /**
     * Called with the cell container during the binding of any item whose canSignIn is true, not
     * on a tap.
     */
    public Function1<? super View, Unit> onSignInClick;
    /**
     * Day number shown as selected; it is compared with item.getDay for statuses 0 and 2.
     */
    public int currentDay;

    public final int dayImageWidth;
    public final int dayImageHeight;
    public final int bigDayImageWidth;
    public final int bigDayImageHeight;
    public final int itemWidth;
    public final int bigItemWidth;
    public final int itemHeight;

    public SignInDayProvider() {
        super(R.layout.pln, null);
        // Sizes are converted from dp once per adapter and truncated to whole pixels, so every
        // bind reuses them.
        this.dayImageWidth = (int) AppUtils.dipToPxFloat(50);
        this.dayImageHeight = (int) AppUtils.dipToPxFloat(41);
        this.bigDayImageWidth = (int) AppUtils.dipToPxFloat(74);
        this.bigDayImageHeight = (int) AppUtils.dipToPxFloat(49);
        this.itemWidth = (int) AppUtils.dipToPxFloat(58);
        this.bigItemWidth = (int) AppUtils.dipToPxFloat(120);
        this.itemHeight = (int) AppUtils.dipToPxFloat(71);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        // A null holder or item leaves a recycled cell showing whatever was bound to it last.
        if (holder == null || obj == null) {
            return;
        }
        SignInItem item = (SignInItem) obj;
        ConstraintLayout view = (ConstraintLayout) holder.getView(R.id.i5l);
        ImageView selectedIcon = (ImageView) holder.getView(R.id.i95);
        ImageView iv = (ImageView) holder.getView(R.id.i9_);
        ImageView signedIcon = (ImageView) holder.getView(R.id.i9a);
        TextView dayText = (TextView) holder.getView(R.id.i93);
        TextView countText = (TextView) holder.getView(R.id.i94);
        countText.setText(item.getCountText());
        dayText.setText(item.getDayText());
        Context context = iv.getContext();
        SignInReward reward = item.getReward();
        ImageLoader.loadWithFallbackDefaults(context, iv,
                reward != null ? reward.getBigImg() : null,
                R.mipmap.m28, null, null, null, 112);
        // Day 7 gets a 2 dp top margin, a 74×49 dp image and a 120 dp cell, while other days get
        // 10 dp, 50×41 dp and 58 dp. Both branches set every value, so recycled cells do not keep
        // the other layout.
        if (item.getDay() == 7) {
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            ConstraintLayout.LayoutParams marginParams = layoutParams instanceof ConstraintLayout.LayoutParams
                    ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (marginParams != null) {
                marginParams.setMargins(0, AppUtils.dipToPxInt(2), 0, 0);
                iv.setLayoutParams(marginParams);
                // The same params object goes to selectedIcon, so both views share one margin
                // setting.
                selectedIcon.setLayoutParams(marginParams);
            }
            ViewUtils.setSize(iv, this.bigDayImageWidth, this.bigDayImageHeight);
            ViewUtils.setSize(view, this.bigItemWidth, this.itemHeight);
        } else {
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            ConstraintLayout.LayoutParams marginParams = layoutParams instanceof ConstraintLayout.LayoutParams
                    ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (marginParams != null) {
                marginParams.setMargins(0, AppUtils.dipToPxInt(10), 0, 0);
                iv.setLayoutParams(marginParams);
                selectedIcon.setLayoutParams(marginParams);
            }
            ViewUtils.setSize(iv, this.dayImageWidth, this.dayImageHeight);
            ViewUtils.setSize(view, this.itemWidth, this.itemHeight);
        }

        // Statuses 0 and 2 use the selected style only for currentDay, and status 1 always uses
        // it. Any other status changes no styling and keeps the recycled cell's previous look.
        switch (item.getStatus()) {
            case 0:
                if (this.currentDay == item.getDay()) {
                    setSelectedStyle(selectedIcon, dayText, countText, signedIcon, iv, view);
                } else {
                    countText.setTextColor(AppResources.getDimensionById(R.color.cn7));
                    dayText.setSelected(false);
                    view.setBackground(AppResources.getDrawableById(R.drawable.f8v));
                    ViewUtils.setGone(selectedIcon);
                    ViewUtils.setVisible(dayText);
                    ViewUtils.setGone(signedIcon);
                    iv.setAlpha(1.0f);
                }
                break;
            case 1:
                setSelectedStyle(selectedIcon, dayText, countText, signedIcon, iv, view);
                break;
            case 2:
                if (this.currentDay == item.getDay()) {
                    setSelectedStyle(selectedIcon, dayText, countText, signedIcon, iv, view);
                } else {
                    // Signed days that are not current hide the day text, show the signed mark and
                    // dim the reward image to half opacity.
                    countText.setTextColor(AppResources.getDimensionById(R.color.cth));
                    view.setBackground(AppResources.getDrawableById(R.drawable.f8y));
                    ViewUtils.setGone(selectedIcon);
                    ViewUtils.setGone(dayText);
                    ViewUtils.setVisible(signedIcon);
                    iv.setAlpha(0.5f);
                }
                break;
        }

        // This fires on every bind of such an item, so each rebind calls the callback again.
        if (item.canSignIn()) {
            Function1<? super View, Unit> function1 = this.onSignInClick;
            if (function1 != null) {
                function1.invoke(view);
            }
        }
    }

    /**
     * Sets every property the other branches change (selection, text color, background, icon
     * visibility and alpha), so a recycled cell fully takes on the selected look.
     */
    public final void setSelectedStyle(ImageView selectedIcon, TextView dayText, TextView countText,
                                       ImageView signedIcon, ImageView iv, ConstraintLayout container) {
        dayText.setSelected(true);
        if (this.highlighted) {
            countText.setTextColor(AppResources.getDimensionById(R.color.cn7));
            container.setBackground(AppResources.getDrawableById(R.drawable.f81));
        } else {
            container.setBackground(AppResources.getDrawableById(R.drawable.f8s));
            countText.setTextColor(AppResources.getDimensionById(R.color.gqn));
        }
        ViewUtils.setVisible(selectedIcon);
        ViewUtils.setVisible(dayText);
        ViewUtils.setGone(signedIcon);
        iv.setAlpha(1.0f);
    }
}
