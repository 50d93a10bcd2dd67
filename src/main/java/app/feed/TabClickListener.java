/*
 * Click handler for a payment-method tab that stores the tapped index on PayMethodAdapter2 and
 * calls its onSelect with the matching method. It then blocks further clicks on the root view for
 * 600 ms.
 */
package app.feed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.FormBindingBase;
import com.syradex.lite.vibe.app.lib_commons.model.pay.PayMethod;

import java.util.List;

public final class TabClickListener implements View.OnClickListener {

    // 根视图
    public final View view;
    // 当前绑定
    public final FormBindingBase holder;
    // 支付方式适配器
    public final PayMethodAdapter2 viewModel;

    public TabClickListener(ConstraintLayout root, FormBindingBase binding, PayMethodAdapter2 vm) {
        this.view = root;
        this.holder = binding;
        this.viewModel = vm;
    }

    @Override
    public void onClick(View v) {
        View target = this.view;
        target.setClickable(false);

        // 读取tag索引
        Object tag = holder.container.getTag();
        // The container's tag must be an Integer, and its value becomes the selection even when it
        // is out of range.
        Integer index = (Integer) tag;
        viewModel.selectedIndex = index;

        List<PayMethod> list = viewModel.methods;
        // With three methods, index 3 is stored but onSelect is not called.
        if (list.size() > index) {
            viewModel.onSelect.invoke(list.get(index));
        }

        long delay = 600L;
        target.postDelayed(new ClickReenableTask(target), delay);
    }
}
