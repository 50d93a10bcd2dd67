/*
 * Handles a click by disabling the given view and starting a verifyLive request wrapped as a
 * FlowResourceModel in the fragment's lifecycle scope. A ContextHolder observes the request's
 * data. A dialog tied to the request is shown if the fragment is still attached. A
 * ReenableClickRunnable posted 600 ms later makes the view clickable again.
 */
package app.banner2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleKt;

import app.live.api.LiveApi;
import kotlinx.coroutines.CoroutineStart;
import app.ui6.DialogHelper;
import app.event2.FlowResourceModel;
import app.util.AppUtils;
import app.net5.GsonFactory;
import app.response.ServiceLocator;

public final class ProfileClickListener implements View.OnClickListener {
    public final LiveWallFragment2 fragment;
    public final View view;

    public ProfileClickListener(LinearLayout linearLayout,
                                LiveWallFragment2 liveWallFragment2) {
        this.view = linearLayout;
        this.fragment = liveWallFragment2;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // Blocks repeat taps until ReenableClickRunnable runs. It acts on the view given at
        // construction, not on the view passed to onClick.
        view2.setClickable(false);
        int flags = LiveWallFragment2.FLAGS;
        LiveWallFragment2 fragment = this.fragment;
        FlowResourceModel flowResourceModel = AppUtils.wrapFlow(
                GsonFactory.getInstance(LiveApi.class, true, true)
                        .verifyLive(ServiceLocator.getFormBody()));
        ContextHolder contextHolder = new ContextHolder(fragment);
        // The fragment is passed as lifecycle owner, so this observer follows the fragment's
        // lifecycle.
        flowResourceModel.dataEvent.observe(fragment, contextHolder);
        flowResourceModel.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()),
                CoroutineStart.DEFAULT);
        // The dialog is skipped when the fragment is being removed or is detached. The request
        // still runs either way.
        if (!fragment.isRemoving() && !fragment.isDetached()) {
            DialogHelper.showDialog(flowResourceModel, fragment,
                    fragment.getContext(), true, null);
        }
        DialogHelper.dismissCallback(flowResourceModel);
        // Re-enable the view after a short debounce
        view2.postDelayed(
                new ReenableClickRunnable(view2),
                600L);
    }
}
