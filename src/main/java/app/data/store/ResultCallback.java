/*
 * Callback contract for lifecycle events of a result holder, plus a per-id boolean flag
 * notification.
 */
package app.data.store;

import app.result2.ResultHolder;

/**
 * 定义回调接口（监听事件变化）
 */
public interface ResultCallback<T> {
    void onStart(ResultHolder<T> holder);
    void onRemove(ResultHolder<T> holder);
    void notifyFlag(String id, boolean status);
    void onUpdate(ResultHolder<T> holder);
    void onError(ResultHolder<T> holder);
}
