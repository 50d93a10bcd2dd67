/*
 * Binds one Flow to FlowLoader so callers can start collection either tied to a LifecycleOwner or
 * inside a given coroutine scope; both entry points go through launchCollection and return this
 * for chaining.
 */
package app.event2;

import androidx.lifecycle.LifecycleOwner;

import app.result.LiveValue;

import kotlinx.coroutines.flow.Flow;

import app.utils.Cs;
import app.utils.DB;
import app.utils.acf;

/**
 * 基于 Flow 的实现
 */
public final class FlowResourceModel<T> extends FlowLoader<T> {

    /**
     * 要收集的数据流
     */
    public final Flow<T> flow;

    public FlowResourceModel(
            Flow<? extends T> flow,
            LiveValue<T> repository
    ) {
        super(repository);

        // The unchecked cast widens Flow<? extends T> to Flow<T>; this class only hands the flow
        // to launchCollection as the source.
        this.flow = (Flow<T>) flow;
    }

    /**
     * 收集数据流，有 owner 时跟随其生命周期
     *
     * @param owner owner
     * @return 返回当前对象支持链式调用
     */
    public final FlowResourceModel<T> observeWithLifecycle(
            LifecycleOwner owner,
            DB dispatcher
    ) {
        // With an owner, acf.u is passed as the scope, but launchCollection ignores it because the
        // owner takes precedence; without one both are null and the fallback scope is used.
        if (owner != null) {
            launchCollection(
                    flow,
                    owner,
                    acf.u,
                    dispatcher
            );
        } else {
            launchCollection(
                    flow,
                    null,
                    null,
                    dispatcher
            );
        }
        return this;
    }

    /**
     * 在指定作用域中收集数据流
     * 返回当前对象支持链式调用
     */
    public final FlowResourceModel<T> collectInScope(
            kotlinx.coroutines.CoroutineScope scope,
            DB dispatcher
    ) {
        // A null scope here also falls back to the default scope inside launchCollection.
        launchCollection(
                flow,
                null,
                scope,
                dispatcher
        );
        return this;
    }
}
