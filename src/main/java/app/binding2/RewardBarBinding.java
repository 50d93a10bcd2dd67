package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a reward bar included by ChildBinding, which reads its label, and by
 * CampaignRewardBinding.
 */
public abstract class RewardBarBinding extends kg_2 {
    public final TextView labelView;

    public RewardBarBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView) {
        super(root, localFieldCount, bindingComponent);
        this.labelView = labelView;
    }
}
