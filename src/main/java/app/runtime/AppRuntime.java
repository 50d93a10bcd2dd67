/*
 * Holds a volatile Context reference and a shared listener set that copies its backing array on
 * every write.
 */
package app.runtime;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class AppRuntime {

    // 当前 Context 引用
    public volatile Context context;

    // 监听器集合（线程安全）
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

}
