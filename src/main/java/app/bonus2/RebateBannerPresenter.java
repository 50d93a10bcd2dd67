/*
 * Binds a banner view to two flows for the life of a LifecycleOwner. It looks up the primary
 * button, hint and icon views, wires the button to a throttled click action, and launches two
 * coroutines in the lifecycle's scope. One collects the Boolean visibility flow through
 * VisibilityCollectJob, and the other collects the state source through StatusFlowCollector.
 * bindView and onDetachView do nothing, so every view change comes from those coroutines.
 */
package app.bonus2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.button.DtGradientButton;

import app.chat6.Rule;
import app.chat7.ChatBannerHost.ClickAction;
import app.chat7.ChatBannerHost.StateSource;
import app.ui5.LifecycleViewHelper;
import app.utils.Coroutines;

import kotlinx.coroutines.flow.Flow;

public final class RebateBannerPresenter extends LifecycleViewHelper {
    public final String sceneKey;
    public final Context context2;
    public final Flow<Boolean> visibilityFlow;
    public final Flow<Rule> stateFlow;
    public final DtGradientButton primaryButton;
    public final View hintView;
    public final View iconView;

    /**
     * source is stored by a checked cast to Flow, so the StateSource passed in must be a Flow at
     * runtime or construction fails.
     */
    public RebateBannerPresenter(String sceneKey, Context context, View view, LifecycleOwner owner, ClickAction clickAction, Flow flow, StateSource source) {
        super(view, owner, true);
        this.sceneKey = sceneKey;
        this.context2 = context;
        this.visibilityFlow = flow;
        this.stateFlow = (Flow<Rule>) (Flow) source;

        // Any of the three views may be absent from the layout; the null check here and those in
        // VisibilityUpdater allow for that.
        View button = view.findViewById(R.id.fg0);
        this.primaryButton = (DtGradientButton) button;
        this.hintView = view.findViewById(R.id.flq);
        this.iconView = view.findViewById(R.id.ibw);

        DtGradientButton localButton = this.primaryButton;
        if (localButton != null) {
            localButton.setOnClickListener(new ThrottledClickListener(this.primaryButton, clickAction));
        }

        // Both collectors run in the lifecycle's coroutine scope, so they stop when that lifecycle
        // is destroyed, without any detach code here.
        Coroutines.CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), null, null, new VisibilityCollectJob(this, null), 3);
        Coroutines.CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), null, null, new StatusFlowCollector(this, null), 3);
    }

    @Override
    public final void onDetachView() {}

    @Override
    public final void bindView(View view) {}
}
