/*
 * Shows factory-built views one at a time in a container. Items posted to eventBus are collected
 * on the main thread from construction onward. For each item, handleItem drops any leftover view,
 * adds and binds a cached holder view, and waits for layout. It then animates the view in, waits
 * for the exit job or the binding to finish, animates it out and removes it.
 */
package app.items

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import anim.awaitAnimator
import app.activity.awaitLayout
import app.ext.compiledBlock
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

class AnimationHost(
    private val container: ViewGroup,
    lifecycleScope: LifecycleCoroutineScope,
    // 缓冲策略
    policy: BufferSizeProvider,
    private val transition: ViewAnimator) {
    /**
     * The policy buffer is split between replay and extra capacity, so a buffer of 5 gives replay
     * 2 and extra 3. Only the unbounded instance makes emitters suspend when full; every other
     * policy drops the oldest item.
     */
    val eventBus = MutableSharedFlow<AnimatedViewFactory>(
        replay = policy.buffer / 2, // 控制重放的事件数量
        extraBufferCapacity = policy.buffer - policy.buffer / 2, // 设置额外缓冲区容量
        onBufferOverflow = when (policy) {
            BufferSizeProvider.UnboundedBufferSize.INSTANCE -> BufferOverflow.SUSPEND
            else -> BufferOverflow.DROP_OLDEST
        }
    )

    private var currentView: View? = null
    private val holders = mutableMapOf<KClass<*>, ItemViewHolder>()
    private val scope: CoroutineScope = lifecycleScope

    init {
        scope.launch(Dispatchers.Main) {
            if (policy == BufferSizeProvider.UnboundedBufferSize.INSTANCE) {
                // collectLatest cancels a running handleItem when a new item arrives, which is why
                // handleItem first clears any view left over from a cancelled run.
                eventBus.collectLatest { item ->
                    handleItem(item)
                }
            } else if (policy is BufferSizeProvider.FixedBufferSize) {
                eventBus.collect { item ->
                    handleItem(item) // 直接处理事件，丢弃未处理的旧事件
                }
            }

        }
    }


    private suspend fun handleItem(item: AnimatedViewFactory) {
        // 清除旧视图
        currentView?.let { old ->
            old.clearAnimation()
            if (container.indexOfChild(old) != -1) container.removeView(old)
            currentView = null
        }

        // 获取视图
        val holder = holders.getOrPut(item::class) {
            item.createView(container.context)
        }
        val view = holder.itemView

        // 添加视图到容器
        container.addView(view, item.createLayoutParams())
        // An INVISIBLE view still takes part in layout, so awaitLayout can complete before the
        // view is shown.
        view.visibility = View.INVISIBLE

        // 绑定视图
        val asyncBindView = scope.async (Dispatchers.Main.immediate) {
            suspendCancellableCoroutine { cont ->
                item.bindView(holder) {
                    // This check stops a resume after cancellation or on a second callback, either
                    // of which would throw.
                    if (cont.isActive) {
                        cont.resume(Unit)
                    }
                }
            }
        }

        // 更新当前视图引用
        currentView = view

        view.awaitLayout()

        // 显示视图
        view.visibility = View.VISIBLE
        awaitAnimator(transition.animateIn(item.enterDuration.inWholeMilliseconds, view))

        // 定义退出Deferred
        scope.async(Dispatchers.Main.immediate, block = compiledBlock<Unit>(DelayedRetryCoroutine(item, null))).let { exitDeferred ->
            select<Unit> {
                exitDeferred.onAwait {
                }
                asyncBindView.onJoin {
                }
            }
        }


        // 执行动画并等待完成
        awaitAnimator(transition.animateOut(item.exitDuration.inWholeMilliseconds, view))
        view.visibility = View.GONE
        // 移除视图
        currentView?.let { old ->
            old.clearAnimation()
            if (container.indexOfChild(old) != -1) container.removeView(old)
            currentView = null
        }
    }

}
