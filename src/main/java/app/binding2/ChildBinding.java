/*
 * An abstract binding base whose six constructors each take a tag object, the root view and a
 * different set of child views or nested bindings. The AppCompatTextView form passes 0 as the
 * superclass int and every other form passes 1. contentBinding is set by every form, while
 * titleView, subtitleView and innerBinding are set only by the forms that supply them and stay
 * null otherwise.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ImageOnlyBinding3;
import app.databinding.FlagBinding;

public abstract class ChildBinding extends ViewDataBinding {

    /**
     * Holds the main argument of whichever constructor ran, which may be a text view, a layout or
     * one of several binding types, so readers must cast it.
     */
    public final Object contentBinding;

    public Object subtitleView;

    public Object titleView;

    public Object innerBinding;

    public ChildBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(view, 0, obj);
        this.contentBinding = appCompatTextView;
    }

    public ChildBinding(Object obj, View view, ImageActionBinding imageActionBinding, TextView textView) {
        super(view, 1, obj);
        this.contentBinding = imageActionBinding;
        this.titleView = textView;
        // subtitleView is read from a field of the nested binding, so that argument must be
        // non-null; the same holds for the TitleBinding4, RewardBarBinding and ImageOnlyBinding3
        // forms.
        this.subtitleView = imageActionBinding.iconView;
    }

    public ChildBinding(Object obj, View view, LinearLayout linearLayout, app.databinding2.TitleBinding4 titleBinding4, TextView textView) {
        super(view, 1, obj);
        this.contentBinding = linearLayout;
        this.titleView = textView;
        this.innerBinding = titleBinding4;
        this.subtitleView = titleBinding4.textView;
    }

    public ChildBinding(Object obj, View view, RewardBarBinding rewardBarBinding) {
        super(view, 1, obj);
        this.contentBinding = rewardBarBinding;
        this.subtitleView = rewardBarBinding.labelView;
    }

    public ChildBinding(Object obj, View view, FlagBinding flagBinding, TextView textView) {
        super(view, 1, obj);
        this.contentBinding = flagBinding;
        this.titleView = textView;
    }

    public ChildBinding(Object obj, View view, ImageOnlyBinding3 imageOnlyBinding3, TextView textView) {
        super(view, 1, obj);
        this.contentBinding = imageOnlyBinding3;
        this.titleView = textView;
        this.subtitleView = imageOnlyBinding3.imageView;
    }
}
