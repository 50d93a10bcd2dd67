/*
 * Abstract base for a binding that shows a SignInReward in one TextView. Subclasses implement
 * setReward and setHandler, and RewardTextBinding keeps the value in reward and reads it again in
 * fg.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.signin2.SignInRewardBinder;

import com.syradex.lite.vibe.app.lib_commons.model.signin.SignInReward;

public abstract class RewardBaseBinding extends kg_2 {

    public final TextView textView;
    public SignInReward reward;

    public abstract void setReward(SignInReward reward);

    public abstract void setHandler(SignInRewardBinder bindingHandler);

    public RewardBaseBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }
}
