/*
 * Holds one LiveValue repository plus four lifecycle-aware events (status, data, data pair, error)
 * that subclasses fire as a load goes on. setStatus keeps the repository status and the status
 * event in step, and observeError and observeResult let a LifecycleOwner subscribe a callback. The
 * static collectWith starts a FlowResourceModel collecting in a caller-given scope and returns
 * that same object for chaining.
 */
package app.event2;

import androidx.lifecycle.LifecycleOwner;

import app.result.FailureInfo;
import app.result.LiveValue;

import kotlin.jvm.functions.Function1;

import app.utils.Cs;
import app.utils.DB;

import kotlin.Pair;

/**
 * 资源加载基类
 */
public abstract class BaseResourceModel<T> {

    /**
     * 事件定义 - 状态事件
     */
    public final LifecycleAwareEvent<LiveValue.Status2> statusEvent;
    /**
     * 事件定义 - 数据事件
     */
    public final LifecycleAwareEvent<T> dataEvent;
    /**
     * 事件定义 - 数据对事件（回调数据, 原始数据）
     */
    public final LifecycleAwareEvent<Pair<T, T>> pairEvent;
    /**
     * 事件定义 - 错误事件
     */
    public final LifecycleAwareEvent<FailureInfo> errorEvent;
    /**
     * 保存数据、状态和错误
     */
    public final LiveValue<T> repository;

    /**
     * 由子类实现
     */
    public abstract void load();

    /**
     * The repository is kept as given, while each event is created fresh, so two models sharing a
     * repository still never share event subscribers.
     */
    public BaseResourceModel(LiveValue<T> repository) {
        this.repository = repository;

        this.statusEvent = new LifecycleAwareEvent<>();
        this.dataEvent = new LifecycleAwareEvent<>();
        this.pairEvent = new LifecycleAwareEvent<>();
        this.errorEvent = new LifecycleAwareEvent<>();
    }

    /**
     * 在指定作用域中收集数据流
     * 返回当前对象支持链式调用
     */
    public static <T> BaseResourceModel<T> collectWith(
            final FlowResourceModel<T> dataDriver,
            final kotlinx.coroutines.CoroutineScope scope
    ) {
        // collectWith passes DB.DEFAULT every time; a caller that needs another value calls
        // collectInScope directly.
        DB dispatcher = DB.DEFAULT;
        dataDriver.collectInScope(scope, dispatcher);
        return dataDriver;
    }

    /**
     * 更新状态
     */
    public final void setStatus(
            LiveValue.Status2 status
    ) {
        // The repository is written before the event fires, so a status observer reading
        // repository.statusData already sees the new value.
        repository.statusData.jY(status);
        statusEvent.dispatch(status);
    }

    /**
     * 注册事件 - 错误事件
     */
    public final void observeError(
            LifecycleOwner owner,
            Function1 nextTime
    ) {
        errorEvent.observe(
                owner,
                nextTime
        );
    }

    /**
     * 注册事件 - 数据事件
     */
    public final void observeResult(
            LifecycleOwner owner,
            Function1 nextTime
    ) {
        dataEvent.observe(
                owner,
                nextTime
        );
    }
}
