/*
 * Recycler adapter that shows one row per item of a UserDailyTaskModel, using layout pch and an
 * AbstractIconTextBinding for each row. Each row loads the task icon from its URL and shows the
 * description. For tasks with a positive target it also shows a progress caption.
 */
package app.dialog3;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.binding2.AbstractIconTextBinding;
import app.image3.ImageLoader;
import app.ui5.BaseRecyclerAdapter;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.DailyTaskModel;
import com.syradex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;

public final class DailyTaskAdapter extends BaseRecyclerAdapter {
    public final Context context;
    public final UserDailyTaskModel userTasks;

    public DailyTaskAdapter(UserDailyTaskModel userDailyTaskModel, FragmentActivity context) {
        super(context);
        this.userTasks = userDailyTaskModel;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // The count is read from the model's item list on every call, so it matches the list that
        // onBindItem indexes into.
        return this.userTasks.getItems().size();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pch;
    }

    @Override
    public final void onBindItem(BaseRecyclerAdapter.BindingViewHolder bindingViewHolder, int i) {
        AbstractIconTextBinding abstractIconTextBinding = (AbstractIconTextBinding) bindingViewHolder.getBinding();
        // A row whose binding is missing is left unbound.
        if (abstractIconTextBinding != null) {
            DailyTaskModel dailyTaskModel = (DailyTaskModel) this.userTasks.getItems().get(i);
            ImageLoader.loadUrlWithDefaults(this.context, abstractIconTextBinding.titleView, dailyTaskModel.getIconUrl(), 0.0f, 0, 56);
            abstractIconTextBinding.contentView.setText(dailyTaskModel.getDesc());
            // Progress is shown as (collect/target); for example, collect 2 and target 5 give
            // "(2/5)". A target of zero or less leaves the caption untouched.
            if (dailyTaskModel.getTarget() > 0) {
                abstractIconTextBinding.captionView.setText("(" + dailyTaskModel.getCollect() + '/' + dailyTaskModel.getTarget() + ')');
            }
        }
    }

    @Override
    public final void setupBinding(ViewDataBinding viewDataBinding) {
        AbstractIconTextBinding abstractIconTextBinding = (AbstractIconTextBinding) viewDataBinding;
    }
}
