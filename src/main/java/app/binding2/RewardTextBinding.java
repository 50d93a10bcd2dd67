/*
 * Shows a SignInReward's tips text in one TextView. setReward stores the reward, sets bit 1,
 * notifies property 10 and calls pw, and jY sets bit 4. fg takes a copy of the flags, clears them
 * and writes the text when either bit is present.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.signin2.SignInRewardBinder;

import com.syradex.lite.vibe.app.lib_commons.model.signin.SignInReward;

public final class RewardTextBinding extends RewardBaseBinding {

    public RewardTextBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, textView);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // 4 falls inside the 0x5 mask that fg tests, so a full rebind rewrites the text even
            // before any reward is set.
            dirtyFlags = 4;
        }
        pw();
    }

    /**
     * Id 10 goes to setReward and id 1 to setHandler; any other id returns false.
     */
    @Override
    public final boolean m3(int localFieldId, Object object) {
        boolean variableSet = true;
        if (10 == localFieldId) {
            setReward((SignInReward) object);
        } else if (1 == localFieldId) {
            setHandler((SignInRewardBinder) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setReward(SignInReward reward) {
        this.reward = reward;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.pw();
    }

    @Override
    public final void setHandler(SignInRewardBinder bindingHandler) {

    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int variableId, Object variable) {
        return false;
    }

    /**
     * Copying and zeroing under one lock means a setReward that arrives during the text update
     * leaves its bit for the next pass.
     */
    @Override
    public final void fg() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignInReward reward = this.reward;

        java.lang.String rewardTips = null;

        // Mask 0x5 joins bit 1 from setReward and bit 4 from jY: flags of 1 give 1 & 5 = 1, and
        // flags of 4 give 4, both nonzero. A null reward leaves rewardTips null, and null is still
        // passed to setText.
        if ((dirtyFlags & 0x5L) != 0) {


            if (reward != null) {
                // read reward.tips
                rewardTips = reward.getTips();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            app.textadapters.TextBindingAdapter.setText(this.textView, rewardTips);
        }
    }

    /**
     * Declared last with no initializer, so it starts at 0; its place among the members does not
     * change how it is used.
     */
    public long dirtyFlags;
}
