/*
 * Null-tolerant View helpers: attach a debounced click listener, switch visibility between VISIBLE
 * and GONE only when it differs, and set a top margin when the layout params support margins.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * View功能扩展工具类
 */
public final class ViewUtils {
    /**
     * View防重复点击
     *
     * @param onClick 点击回调（参数为被点击的View）
     */
    public static final <T extends View> void setDebouncedClickListener(
            T view,
            final Function1<? super View, Unit> onClick
    ) {
        if (view == null) return;
        // Each call installs a new anonymous DebouncedClickListener whose initializer stores
        // onClick, so the 500 ms window belongs to that listener and restarts if it is replaced.
        view.setOnClickListener(new DebouncedClickListener() {{
            /*设置要执行的回调*/
            clickCallback = onClick;
        }});
    }

    /**
     * 显示View
     */
    public static final void show(View theView) {
        if (theView == null) {
            return;
        }

        if (theView.getVisibility() != View.VISIBLE) {
            theView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏View
     */
    public static final void hide(View theView) {
        if (theView == null) {
            return;
        }

        // GONE also frees the view's layout space, unlike INVISIBLE.
        if (theView.getVisibility() != View.GONE) {
            theView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置View的上边距
     *
     * @param v      目标View
     * @param margin 上边距（单位：像素）
     */
    public static void setTopMargin(View v, Integer margin) {
        // v must not be null; other params types leave the view untouched, and a null margin keeps
        // the current top margin but still reapplies the params.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // 确保是MarginLayoutParams类型
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            if (margin != null) {
                marginParams.topMargin = margin;
            }
            v.setLayoutParams(params);
        }
    }
}
