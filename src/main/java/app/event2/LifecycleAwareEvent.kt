/*
 * Fans a value out to callbacks registered with observe, in registration order. A callback tied to
 * a LifecycleOwner is held through a weak reference, skipped once the owner is gone or DESTROYED,
 * and removed together with its lifecycle observer on ON_DESTROY. A callback registered with a
 * null owner stays until the event object itself is dropped.
 */
package app.event2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class LifecycleAwareEvent<R : Any> {
    /**
     * 为了更加灵活, [WeakReference] 为null时, 则表示不会主动解除订阅
     */
    private val observers = lazy {
        mutableListOf<Pair<WeakReference<LifecycleOwner>?, (R) -> Unit>>()
    }

    /**
     * 发射消息
     */
    fun dispatch(r: R) {
        observers.run {
            // The list is created only by the first observe, so dispatching before that does no
            // work.
            if (isInitialized()) {
                this.value.forEach { (owner, observer) ->
                    if (owner == null) {
                        observer.invoke(r)
                    } else {
                        owner.get()?.run {
                            if (lifecycle.currentState != Lifecycle.State.DESTROYED)
                                observer.invoke(r)
                        }
                    }
                }
            }
        }
    }

    fun observe(owner: LifecycleOwner?, owl: (R) -> Unit) {
        val nodeO = when (owner) {
            null -> Pair(null, owl)
            else -> Pair(WeakReference(owner), owl)
        }
        if (owner != null) {
            owner.lifecycle?.run {
                addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            nodeO.run {
                                if (first != null) {
                                    first!!.clear()
                                }
                                // Removal matches by Pair equality, so only this registration's
                                // entry goes, even if the same callback was added twice.
                                observers.value.remove(nodeO)
                            }
                            owner.lifecycle.removeObserver(this)
                        }
                    }
                })
            }
        }
        observers.value.add(nodeO)
    }
}
