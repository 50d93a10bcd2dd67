/*
 * Base click listener that passes a click to clickCallback only when more than 500 ms have passed
 * since the last accepted click.
 */
package app.ui3;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 带防抖动功能的View点击监听器
 * <p>
 * 防快速重复点击（500ms内不触发第二次）
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    /*上次点击的时间戳，用于防抖动*/
    public long lastClickTime;
    /*点击回调（由子类设置）*/
    protected Function1<? super View, Unit> clickCallback;

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();

        // Example: after a click accepted at 10000 ms, one at 10400 is ignored and leaves
        // lastClickTime unchanged, while one at 10501 is accepted. clickCallback must be set by
        // the first accepted click.
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime;
            clickCallback.invoke(view);
        }
    }
}
