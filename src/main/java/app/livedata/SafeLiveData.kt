package app.livedata

import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 构造时传入的非空初始值: 主线程用 setValue, 其他线程用 postValue
 */
@MainThread
open class SafeLiveData<T> : MutableLiveData<T> {

    val initialValue: T?

    constructor(value: T?) : super() {
        initialValue = value
        value?.let {
            // setValue is main-thread only. postValue delivers later, so off the main thread the
            // value is not yet set when the constructor returns.
            if (Looper.getMainLooper().thread === Thread.currentThread()) {
                setValue(value)
            } else {
                postValue(value)
            }
        }

    }

    constructor() : this(null)

    /** Sets the value at once on the main thread and posts it from any other thread, as the constructor does. */
    fun update(value: T) {
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    /** Sets the value back to [value] (null clears it), so observers added later get no earlier value. */
    fun clearValue(value: T?) {
        update(value as T)
    }

    /**
     * value != null 时才会执行block
     */
    fun observe(owner: LifecycleOwner?, block: (T) -> Unit) {
        if (owner == null) {
            // With no owner, the observer is never removed automatically and stays until
            // removeObserver is called.
            observeForever(CallbackObserver(block = {if (it != null) block.invoke(it) }))
        } else {
            // Null values never reach block.
            super.observe(owner, Observer<T> { if (it != null) block.invoke(it) })
        }
    }

    @Deprecated("待重构", replaceWith = ReplaceWith("observe()"))
    fun observeSafely(owner: LifecycleOwner?, block:(T) -> Unit) {
        // Unlike observe, null values are passed through to block.
        if(owner == null) {
            observeForever(CallbackObserver(block = { block.invoke(it) }))
        } else {
            super.observe(owner, ObserverAdapter(target = block, type = 0))
        }
    }

    /**
     * 直接引用[block]
     */
    private class CallbackObserver<T>(val block: (T) -> Unit) : Observer<T>, FunctionAdapter {

        @MainThread
        override fun onChanged(value: T) {
            block(value)
        }

        /**
         * Any Observer that is also a FunctionAdapter with the same delegate counts as equal.
         * hashCode follows block to stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    block == other.functionDelegate
        }

        override fun hashCode(): Int {
            return block.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> {
            return block
        }


    }
}
