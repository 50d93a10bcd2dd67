package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * Base of the title bindings (CampaignRewardBinding, SectionBinding2, SpannableTextBinding,
 * SeatHeaderBinding, TitleBinding): each hands its included binding or content view, and its title
 * view, to this base, and keeps its variables in innerBinding, titleView and subtitleView, which
 * it casts to its own types.
 */
public abstract class TitleBaseBinding extends kg_2 {
    public Object contentBinding;
    public Object titleView;
    public Object innerBinding;
    public Object subtitleView;
    public View rootLayout;

    public TitleBaseBinding(Object bindingComponent, View root, Object contentBinding) {
        super(root, 1, bindingComponent);
        this.contentBinding = contentBinding;
    }

    public TitleBaseBinding(Object bindingComponent, View root, Object contentBinding, View titleView) {
        this(bindingComponent, root, contentBinding);
        this.titleView = titleView;
    }

    public TitleBaseBinding(Object bindingComponent, View root, View rootLayout, Object innerBinding, View titleView) {
        super(root, 1, bindingComponent);
        this.rootLayout = rootLayout;
        this.innerBinding = innerBinding;
        this.titleView = titleView;
    }
}
