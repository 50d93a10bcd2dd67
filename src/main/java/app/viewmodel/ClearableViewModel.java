package app.viewmodel;

import androidx.lifecycle.Lx;

/**
 * kg() 被调用时转交给 releaseResources() 的基类，
 * 子类通过重写 releaseResources() 完成清理逻辑。
 */

public abstract class ClearableViewModel extends Lx {

    /**
     * 最终实现 kg 方法，不允许子类重写
     */
    @Override
    public final void kg() {
        // Final so every subclass cleanup goes through releaseResources(), whose default does
        // nothing.
        releaseResources();
    }

    /**
     * 释放资源
     *
     * 子类实现此方法完成清理逻辑
     */
    public void releaseResources() {
        // 默认空实现，子类根据需要重写
    }
}
